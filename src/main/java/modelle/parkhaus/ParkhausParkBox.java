/*
 * Holds the state of one parking space in the garage model: its top-left position, its label,
 * whether the box itself and its lane are occupied, and which car is parked there. It draws itself
 * as a white outline with its name and a red or green sensor dot. The constructor leaves Position
 * null, so SetPosition must be called before any plotting or any call to GetParkPositionX/Y, or
 * those calls throw a NullPointerException. The occupied flag and the parked car are set
 * separately and are not kept in step with each other.
 */
package modelle.parkhaus;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;

// *****************************************************************************
public class ParkhausParkBox
{

 /**
  * Top-left corner in panel pixels. It stays null until SetPosition, and every drawing and
  * park-position method reads its x and y.
  */
 Point    Position;
 /**
  * This is a boxed Boolean, so the constructor sets it to false; otherwise IsBoxBelegt would unbox
  * null and throw.
  */
 Boolean  BoxBelegt;
 Boolean  GasseBelegt;
 String   BoxName;

 Integer  BoxBreite=25;  // default Breite
 Integer  BoxHoehe=45;   // default Höhe

 /**
  * Kept apart from BoxBelegt: SetParkedCar does not mark the box occupied, and SetBoxUnBelegt does
  * not clear this reference.
  */
 ParkhausFahrzeug parked_car = null;

// *****************************************************************************
// *****************************************************************************
public
 boolean IsBoxBelegt()
 {
  return BoxBelegt;
 }

// *****************************************************************************
// *****************************************************************************
public
 void SetBoxBelegt()
 {
  BoxBelegt=true;
 }

// *****************************************************************************
// *****************************************************************************
public
 void SetBoxUnBelegt()
 {
  BoxBelegt=false;
 }

// *****************************************************************************
// *****************************************************************************
public
 void SetParkedCar(ParkhausFahrzeug car)
 {
  parked_car=car;	 
 }

// *****************************************************************************
// *****************************************************************************
public
 ParkhausFahrzeug GetParkedCar()
 {
  return parked_car;	 
 }
 
// *****************************************************************************
// *****************************************************************************
public
 boolean IsGasseBelegt()
 {
  return GasseBelegt;
 }

// *****************************************************************************
// *****************************************************************************
public
 void SetGasseBelegt()
 {
  GasseBelegt=true;
 }

// *****************************************************************************
// *****************************************************************************
public
 void SetGasseUnBelegt()
 {
  GasseBelegt=false;
 }

// *****************************************************************************
// *****************************************************************************
public
 ParkhausParkBox()
 {
  BoxName="xx";
  Position=null;
  BoxBelegt=false;
  GasseBelegt=false;
 }

// *****************************************************************************
// *****************************************************************************
public
 void PlotParkBox(Graphics2D g2)
 {
  // draw parking box
  g2.setColor(Color.white);
  g2.drawRect(Position.x,Position.y,BoxBreite,BoxHoehe);  
  // draw name
  Font font_original=g2.getFont();
  Font font=new Font("",0,11);
  g2.setFont(font);
  // The offsets 2 and 12 put the name's baseline just inside the top-left corner of the 25x45 box.
  g2.drawString(BoxName,Position.x+2,Position.y+12);
  g2.setFont(font_original);
 }

// *****************************************************************************
// *****************************************************************************
public
 void PlotParkSensor(Graphics2D g2)
 {
  // The sensor dot is red while the box is marked occupied and green while it is free.
  if (BoxBelegt)
   g2.setColor(Color.RED);
  else
   g2.setColor(Color.GREEN); 
  // The sensor centre sits 12 px right and 22 px down from the corner. Subtracting 3 gives the
  // top-left of the 7x7 oval, so a box at (100,50) gets a dot spanning (109,69) to (116,76).
  g2.fillOval(Position.x+12-3,Position.y+22-3,7,7);
  // draw sensor outline  
  g2.setColor(Color.BLACK);
  // The outline is drawn after the fill so the black ring stays visible on top of the coloured
  // dot.
  g2.drawOval(Position.x+12-3,Position.y+22-3,7,7); 
 } 

// *****************************************************************************
// *****************************************************************************
public
 void SetName(String value)
 {
  BoxName=value;
 }

// *****************************************************************************
// *****************************************************************************
public
 String GetName()
 {
  return BoxName;
 }

public
 void SetPosition(int x,int y)
 {
  Position=new Point(x,y);
 }

public
 int GetParkPositionX()
 {
  // This is one pixel past the sensor's x offset, near the dot's centre. A box at x=100 gives 113.
  return Position.x+12+1;
 }
 
public
 int GetParkPositionY()
 {
  // This is one pixel past the sensor's y offset. A box at y=50 gives 73.
  return Position.y+22+1; 
 }

}
// *****************************************************************************
// *****************************************************************************
