/*
 * Models one vehicle in a car park as a point that moves toward a target position, plus an
 * axis-aligned rectangle (nahbereich) around it whose width depends on a big or small size flag.
 * Fahre advances the point each time step while accelerating toward a given speed. Every move goes
 * through SetPosition, which rebuilds the rectangle under a write lock. GetNahbereich, GetLeft and
 * GetUp read that rectangle under the same lock, and PlotFahrzeug draws the vehicle as a disc.
 */
package modelle.parkhaus;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ParkhausFahrzeug
{
	/**
	 * Created once in the constructor and afterwards only changed in place through setLocation.
	 */
	Point2D		position		=	null;
	Point2D		soll_position	=	null;
	double		geschwindigkeit	=	0;
	
	boolean 	einfahrt	= true;
	
	/**
	 * Corners are stored in the order top-left, top-right, bottom-right, bottom-left in screen
	 * coordinates; GetLeft and GetUp depend on this order.
	 */
	Polygon		nahbereich	=	new Polygon();
	
	/**
	 * Stays -1 until SetTime is called.
	 */
	double		time		=	-1;
	
	private ReadWriteLock lock = new ReentrantReadWriteLock();
	private Lock writeLock = lock.writeLock();
	
	/**
	 * Each size setter leaves exactly one of size_big and size_small true.
	 */
	private boolean		size_big		=	true;

	private boolean		size_small		=	false;
	
	public ParkhausFahrzeug(double x, double y)
	{
		position = new Point2D.Double (x,y);
		soll_position = new Point2D.Double (x, y);

		writeLock.lock();
		nahbereich.reset();
		// For the big size the rectangle spans x-12 to x+45 and y-12 to y+12, so at (100,50) the
		// corners are (88,38), (145,38), (145,62) and (88,62).
		if (size_big)
		{
			nahbereich.addPoint((int)(x-12),(int)(y-12));
			nahbereich.addPoint((int)(x+45),(int)(y-12));
			nahbereich.addPoint((int)(x+45),(int)(y+12));
			nahbereich.addPoint((int)(x-12),(int)(y+12));
		}

		
		if (size_small)
		{
			nahbereich.addPoint((int)(x-12),(int)(y-12));
			nahbereich.addPoint((int)(x+11),(int)(y-12));
			nahbereich.addPoint((int)(x+11),(int)(y+12));
			nahbereich.addPoint((int)(x-12),(int)(y+12));
		}
		
		

		geschwindigkeit = 0;
	
		
		writeLock.unlock();
	}
	
	/**
	 * Only the flags change here, so nahbereich keeps its old shape until the next SetPosition.
	 */
	public void SetSmallSize()
	{
		size_big		= false;
		size_small	= true;
		
	}
	
	public boolean IsSmallSize()
	{
		return size_small;
	}
	
	public void SetBigSize()
	{
		size_small		= false;
		size_big		= true;
	}
	
	public double GetTime()
	{
		return time;
	}

	public void SetTime(double data)
	{
		time	= data;
	}
	
	public void SetGeschwindigkeit(double data)
	{
		this.geschwindigkeit = data;
	}
	
	public double GetGeschwindigkeit()
	{
		return geschwindigkeit;
	}
	
	public Boolean IsModeIn()
	{
		if (einfahrt)
			return true;
		else
			return false;
	
	}
	
	public Boolean IsModeOut()
	{
		if (!einfahrt)
			return true;
		else
			return false;
	}
	
	public void SetModeOut()
	{
		einfahrt	= false;
	}
	
	public void SetPosition(double x, double y)
	{
		writeLock.lock();
		nahbereich.reset();
		if (size_big)
		{
			nahbereich.addPoint((int)(x-12),(int)(y-12));
			nahbereich.addPoint((int)(x+45),(int)(y-12));
			nahbereich.addPoint((int)(x+45),(int)(y+12));
			nahbereich.addPoint((int)(x-12),(int)(y+12));
		}
		
		if (size_small)
		{
			nahbereich.addPoint((int)(x-12),(int)(y-12));
			nahbereich.addPoint((int)(x+11),(int)(y-12));
			nahbereich.addPoint((int)(x+11),(int)(y+12));
			nahbereich.addPoint((int)(x-12),(int)(y+12));
		}
		
		position.setLocation(x, y);

		writeLock.unlock();
	}
	
	public Polygon GetSmallBereich()
	{
		writeLock.lock();
		Polygon value = new Polygon();
		value.addPoint((int)(position.getX()-12),(int)(position.getY()-12));
		value.addPoint((int)(position.getX()+11),(int)(position.getY()-12));
		value.addPoint((int)(position.getX()+11),(int)(position.getY()+12));
		value.addPoint((int)(position.getX()-12),(int)(position.getY()+12));
		writeLock.unlock();
		return value;
	}
	
	public Polygon GetBigBereich()
	{
		writeLock.lock();
		Polygon value = new Polygon();
		value.addPoint((int)(position.getX()-12),(int)(position.getY()-12));
		value.addPoint((int)(position.getX()+45),(int)(position.getY()-12));
		value.addPoint((int)(position.getX()+45),(int)(position.getY()+12));
		value.addPoint((int)(position.getX()-12),(int)(position.getY()+12));
		writeLock.unlock();
		return value;
	}
	
	public Polygon GetNahbereich()
	{
		writeLock.lock();
		// The copy keeps callers from changing the shared rectangle.
		Polygon value = new Polygon(nahbereich.xpoints, nahbereich.ypoints, nahbereich.npoints);
		writeLock.unlock();
		return value;
	} 

	public Polygon GetLeft()
	{
		writeLock.lock();
		Polygon value = new Polygon();
		// The edge through corners 1 and 2 (x+45, or x+11 for the small size), shortened by 2 at
		// each end, returned as a two-point polygon.
		value.addPoint(nahbereich.xpoints[1],nahbereich.ypoints[1]+2);
		value.addPoint(nahbereich.xpoints[2],nahbereich.ypoints[2]-2);
		writeLock.unlock();
		return value;
	}
	
	public Polygon GetUp()
	{
		writeLock.lock();
		Polygon value = new Polygon();
		// The top edge through corners 0 and 1, shortened by 2 at each end.
		value.addPoint(nahbereich.xpoints[0]+2,nahbereich.ypoints[0]);
		value.addPoint(nahbereich.xpoints[1]-2,nahbereich.ypoints[1]);
		writeLock.unlock();
		return value;
	}
	
	public void Fahre(double dtime, double speed)
	{
		// fahre mit steigender Geschwindigkeit auf die Soll-Position zu
		
		if (speed == 0)
			geschwindigkeit = 0;
		
		// Acceleration is 0.05 per call whatever dtime is, and it is capped at speed. A speed of 0
		// stops the vehicle at once.
		if (speed > 0)
			geschwindigkeit += 0.05;
		if (geschwindigkeit >= speed)
			geschwindigkeit = speed;
		// Calculate speed parts
		if (geschwindigkeit > 0)
		{
			// Steps with dtime of 10 or more leave the vehicle where it is.
			if (dtime < 10)
			{
			double delta_x		= soll_position.getX()-position.getX();
			double delta_y		= soll_position.getY()-position.getY();
			double laenge_delta	= Math.sqrt(delta_x*delta_x+delta_y*delta_y);
			// The direction is normalised only if the target is at least 0.25 away and would not
			// be overshot. For example, with delta (3,4), dtime 1 and geschwindigkeit 2, the step
			// of 2 is less than 5, so the vehicle moves by (1.2,1.6). Otherwise it snaps onto the
			// target.
			if (laenge_delta >= 0.25 && dtime * geschwindigkeit < laenge_delta) {
				delta_x		/= laenge_delta;
				delta_y		/= laenge_delta;
			}
			else
			{
				delta_x		= 0;
				delta_y		= 0;
				// After the snap the zero delta makes the next SetPosition call repeat the same
				// point, so the position equals the target exactly.
				SetPosition(soll_position.getX(), soll_position.getY());
			}
			double neu_x		= position.getX()+(delta_x * dtime * geschwindigkeit);
			double neu_y		= position.getY()+(delta_y * dtime * geschwindigkeit);
			SetPosition(neu_x, neu_y);
			}
		}
	}
	
	public double GetPositionX()
	{
		return position.getX();
	}
	
	public double GetPositionY()
	{
		return position.getY();
	}
	
	public void SetSollPosition (double value_x, double value_y)
	{
		soll_position.setLocation(value_x, value_y);
	}
	
	public double GetSollPositionX()
	{
		return soll_position.getX();
	}
	
	public double GetSollPositionY()
	{
		return soll_position.getY();
	}
	
	public boolean PositionErreicht()
	{
		// The exact comparison can succeed because Fahre snaps onto the target.
		if (soll_position.getX() == position.getX() && soll_position.getY() == position.getY())
			return true;
		else
			return false;
	}
	
	public void PlotFahrzeug(Graphics2D g2)
	{
		writeLock.lock();
		g2.setColor(Color.RED);
		
		g2.setColor(Color.DARK_GRAY);
		// Draws a 17-pixel disc roughly centred on the position.
		g2.fillOval ((int)(position.getX()-8),
				     (int)(position.getY()-8),
				     17,17);
		
		writeLock.unlock();
	}
}
