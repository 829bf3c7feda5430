/*
 * Simulates a transfer station as a stone moves through it: a magazine stack, a pusher with two
 * slots, a swinging suction arm and a chute. A controller sets the G control bits with the
 * setters, then calls calc() repeatedly. Each calc() advances the pusher and arm by the elapsed
 * clock time, moves stones from one holder to the next, and recomputes the B sensor bits that the
 * getters report. A stone's path is magazine bottom, pusher slot 0, pusher slot 1, suction head,
 * then chute, or lost if released mid-swing. The mutating methods take the write lock; the getters
 * read fields and the live stone list without locking.
 */
package modelle.umsetzer;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import modelle.utilities.SimulationStein;

public class UmsetzerModell
{
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Only the write lock is taken; every method that changes state locks it first and releases it
   * in a finally block.
   */
  private final Lock writeLock = lock.writeLock();
  
  //----------------------------------------------------
  //STEUERUNGSBITS
  private boolean G1LagerSchieber = false;
  private boolean G2aArmInnen = false;
  private boolean G2bArmAussen = false;
  private boolean G3aSaugerEin = false;
  private boolean G3bSaugerAus = false;
  
  //MELDUNGSBITS
  private boolean B1SaugerVakuum = false;
  private boolean B2LagerWerkstueck = false;
  private boolean B3aLagerSchieberAus = false;
  /**
   * Start values match the rest pose: pusher retracted (B3b) and arm in (B4a), with no stone held.
   */
  private boolean B3bLagerSchieberEin = true;
  private boolean B4aArmEin = true;
  private boolean B4bArmAus = false;
  private boolean SteinVerloren = false;
  /**
   * Clock time of the last stone dropped between the arm end positions; calc reports SteinVerloren
   * while less than 15 s (3.75*4) have passed since then.
   */
  private double SteinVerlorenZeit = 0.0;
  
  //Schiebervariable
  //mögliche Werte: 0.0 bis 1.0
  private double StellungSchieber = 0.0;
  /**
   * Both positions run from 0.0 to 1.0. The pusher is 0.0 when retracted and 1.0 when fully out.
   * The arm value is multiplied by PI to give the swing angle, so 0.0 puts the head left of the
   * base and 1.0 puts it right of the base.
   */
  private double StellungArm = 0.0;
  /**
   * A value of 0.0 means calc has not run yet, so the first call sees a time step of zero instead
   * of the whole clock value.
   */
  private double LastTime = 0.0;
  /**
   * Holds -1.0 when no transfer delay is pending; any other value is the time after which the
   * bottom magazine stone may drop onto slot 0.
   */
  private double FallTime= 0.0; //Zeitvariable, zählt wann "Schieber[0]" das nachfolgende Teil annimmt
  /**
   * Latched vacuum state, kept separate from B1, which only reports that a stone is actually held.
   */
  private boolean Vakuum = false;
  
  //Konstanten für Schieber, Arm, etc.
  private final double SchieberDrossel = 0.08; // Ausfahrgeschwindigkeit
  /**
   * Rates are multiplied by 4 per second of elapsed time. The pusher moves 0.32 per second (about
   * 3.1 s for a full stroke) and the arm 0.2 per second (5 s for a full swing).
   */
  private final double ArmDrossel = 0.05; // Ausfahrgeschwindigkeit
  /**
   * Distance from head to stone captured at pickup, so a held stone keeps the same position
   * relative to the moving head.
   */
  private double SaugerOffsetX = 0.0;
  private double SaugerOffsetY = 0.0;
  
  /**
   * Colour counter for new stones; it is read, then incremented and wrapped, so colours cycle 0,
   * 1, 2, 0.
   */
  private int SteinFarbe = 0;
  
  //----------------------------------------------------
  //SIMULATIONSDATEN
  private final List<SimulationStein> FallLager;
  
  //LAGER 0=links, 1=rechts
  private final SimulationStein Schieber[];
  /**
   * Together with the two pusher slots (index 0 next to the magazine, index 1 under the arm's rest
   * point), these fields record which holder owns each stone. calc moves a stone by reassigning it
   * from one holder to the next and nulling the old one.
   */
  private SimulationStein VakuumSaugerStein;
  private SimulationStein RutscheStein;
  //----------------------------------------------------
  //FESTELEMENTE
  private static final Point POS_BASIS_FALLLAGER = new Point(120, 90);
  /**
   * With ARM_LAENGE 70 the head swings from x 195 (arm in) over y 5 at the top to x 335 (arm out),
   * next to where the chute starts at x 336.
   */
  private static final Point POS_BASIS_ARM = new Point(265, 75);
  private static final int HOEHE_SCHIEBER = 22;
  private static final int ARM_LAENGE = 70;
  private static final int STEIN_RADIUS = 25; 
  /**
   * Pusher x for a slot stone is 120 + position*25*2*1.5, that is 120 + position*75. The stops
   * 0.333, 0.667 and 1.0 give x 145, 170 and 195. The last equals the head x of the retracted arm,
   * so slot 1 ends up under the suction head.
   */
  private static final double STEINE_IM_SCHIEBER = 1.5;
  /**
   * Chute progress in pixels; it advances by a fixed 0.25 per calc call, not by elapsed time.
   */
  private double move_rutsch_stein = 0.0;
  
  /**
   * Recomputed from StellungArm on each calc; the collision checks at the start of the next calc
   * use this value.
   */
  private final Point PosKopfArm = new Point();
  

  /**
   * Stacks one new stone on top of the magazine, but only while it holds fewer than three. The
   * constructor and reset fill four, so this has no effect until two or fewer remain.
   */
  public void insertNewStone()
  {
    this.writeLock.lock();
    try
    {
      //bei leerem Lager
      if (this.FallLager.isEmpty())
      {
        SimulationStein neuerStein = new SimulationStein();
        neuerStein.setColor(SteinFarbe++);
        neuerStein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);
        if (SteinFarbe > 2)
          SteinFarbe = 0;
        this.FallLager.add(neuerStein);
      }
      else
      if (this.FallLager.size()<3) //sonst: Lager voll
      {
        //bei teilvollem Lager
        SimulationStein neuerStein = new SimulationStein();
        // The new stone's y is the top stone's y minus one stone height (taken from the bottom
        // stone), so the stack grows upward on screen.
        neuerStein.move(POS_BASIS_FALLLAGER.x,FallLager.get(this.FallLager.size()-1).getY()-this.FallLager.get(0).getHoehe());
        neuerStein.setColor(SteinFarbe++);
        if (SteinFarbe > 2)
          SteinFarbe = 0;
        this.FallLager.add(neuerStein);        
      }
    }
    finally
    {
      this.writeLock.unlock();
    }
  }
  
  /**
   * Removes every stone from every holder but leaves positions, control bits and the other sensor
   * bits as they are.
   */
  public void deleteAllStones()
  {
    this.writeLock.lock();
    try
    {
      this.Schieber[0] = null;
      this.Schieber[1] = null;
      this.VakuumSaugerStein = null;
      this.RutscheStein = null;
      this.FallLager.clear();
      //ohne Stein am Sauger kein Vakuum-Meldebit
      this.B1SaugerVakuum = false;

    }
    finally
    {
      this.writeLock.unlock();
    }   
  }
  
  /**
   * Returns the live list itself, so changes made by calc show up in it directly.
   */
  public List<SimulationStein> getFallLagerList()
  {
    return this.FallLager;
  }
  
  /**
   * Any index other than 0 or 1 yields null rather than an exception.
   */
  public SimulationStein getSchieberStein(int index)
  {
    if (index == 0) return this.Schieber[0];
    else if (index == 1) return this.Schieber[1];
    
    return null;
  }
  
  public SimulationStein getVakuumSaugerStein()
  {
    return this.VakuumSaugerStein;
  }
  
  public SimulationStein getRutscheStein()
  {
    return this.RutscheStein;
  }
  
  public double getSchieberValue()
  {
    return this.StellungSchieber;
  }
  
  
  
  /**
   * Puts the arm head at its rest point and fills the magazine with four stacked stones. Their y
   * values are 90, 90-h, 90-2h and 90-3h, where h is the bottom stone's height, and their colours
   * are 0, 1, 2, 0, which leaves the counter at 1.
   */
  public UmsetzerModell()
  {   
    this.PosKopfArm.x = POS_BASIS_ARM.x - ARM_LAENGE;
    this.PosKopfArm.y = POS_BASIS_ARM.y;
    
    this.FallLager = new ArrayList<>();
    this.Schieber = new SimulationStein[2];
         
     //Steine im Fallager einreihen
    SimulationStein neuerStein = new SimulationStein();
     neuerStein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);
     neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
    this.FallLager.add(neuerStein);
    
     neuerStein = new SimulationStein();
    neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(0).getY()-this.FallLager.get(0).getHoehe());
    neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
     this.FallLager.add(neuerStein); 
     
     neuerStein = new SimulationStein();
     neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(1).getY()-this.FallLager.get(0).getHoehe());
     neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
     this.FallLager.add(neuerStein); 

     neuerStein = new SimulationStein();
     neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(2).getY()-this.FallLager.get(0).getHoehe());
     neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
     this.FallLager.add(neuerStein);  
     
     
     //Schieber sind zu Beginn leer
     this.Schieber[0] = null;
     this.Schieber[1] = null;
  }
  
  public boolean getG1()
  {
    return this.G1LagerSchieber;
  }

  public boolean getG2a()
  {
    return this.G2aArmInnen;
  }

  public boolean getG2b()
  {
    return this.G2bArmAussen;
  }

  public boolean getG3a()
  {
    return this.G3aSaugerEin;
  }

  public boolean getG3b()
  {
    return this.G3bSaugerAus;
  }

  
  public void setG1(boolean B)
  {
    this.G1LagerSchieber = B;
  }

  public void setG2a(boolean B)
  {
    this.G2aArmInnen = B;
  }

  public void setG2b(boolean B)
  {
    this.G2bArmAussen = B;
  }

  public void setG3a(boolean B)
  {
    this.G3aSaugerEin = B;
  }

  public void setG3b(boolean B)
  {
    this.G3bSaugerAus = B;
  }
    
  public boolean getLostStone()
  {
    return this.SteinVerloren;
  }
  
  
  public boolean getB1()
  {
    return this.B1SaugerVakuum;
  }

  public boolean getB2()
  {
    return this.B2LagerWerkstueck;
  }

  public boolean getB3a()
  {
    return this.B3aLagerSchieberAus;
  }

  public boolean getB3b()
  {
    return this.B3bLagerSchieberEin;
  }

  public boolean getB4a()
  {
    return this.B4aArmEin;
  }

  public boolean getB4b()
  {
    return this.B4bArmAus;
  }
  
  public int getFallLagerSize()
  {
    return this.FallLager.size();
  }
  
  public Point getArmBasis()
  {
    return UmsetzerModell.POS_BASIS_ARM;
  }
  
  public Point getArmKopf()
  {
    return this.PosKopfArm;
  }
  
  /**
   * XOR of string hash codes of both positions and all eleven control and sensor bits. Stone
   * positions, colours, the lost flag and the vacuum latch are not part of it, so a change in
   * those alone leaves the value unchanged.
   */
  public int hash()
  {
    int c = 0;
      c^=String.valueOf(this.StellungSchieber).hashCode(); //Schieber
      c^=String.valueOf(this.StellungArm).hashCode();
      c^=(String.valueOf(this.G1LagerSchieber)+" "+String.valueOf(this.G2aArmInnen)+" "+String.valueOf(this.G2bArmAussen)+" "+String.valueOf(this.G3aSaugerEin)+" "+String.valueOf(this.G3bSaugerAus)+" "+String.valueOf(this.B1SaugerVakuum)+" "+String.valueOf(this.B2LagerWerkstueck)+" "+String.valueOf(this.B3aLagerSchieberAus)+" "+String.valueOf(this.B3bLagerSchieberEin)+" "+String.valueOf(this.B4aArmEin)+" "+String.valueOf(this.B4bArmAus)).hashCode(); //Steuer- und Sensorbits als String
  
    return c;
  }
  
  /**
   * Returns the sensors, positions, vacuum and stones to the start state and refills four stones.
   * The G control bits, LastTime, FallTime, chute progress and head point are kept, and colours
   * continue from the current counter.
   */
  public void reset()
  {
    this.writeLock.lock();
    try
    {
      this.B1SaugerVakuum = false;
      this.B2LagerWerkstueck = false;
      this.B3aLagerSchieberAus = false;
      this.B3bLagerSchieberEin =true;
      this.B4aArmEin = true;
      this.B4bArmAus = false;

      this.StellungSchieber = 0.0;
      this.StellungArm = 0.0;
      this.SteinVerloren = false;
      this.SteinVerlorenZeit = 0.0;
      this.Vakuum = false;
      this.Schieber[0] = null;
      this.Schieber[1] = null;
      this.VakuumSaugerStein = null;
      this.RutscheStein = null;
      this.FallLager.clear();
         SimulationStein neuerStein = new SimulationStein();
         neuerStein.move(POS_BASIS_FALLLAGER.x, POS_BASIS_FALLLAGER.y);
         neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
        this.FallLager.add(neuerStein);
        
         neuerStein = new SimulationStein();
        neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(0).getY()-this.FallLager.get(0).getHoehe());
        neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
         this.FallLager.add(neuerStein); 

         neuerStein = new SimulationStein();
         neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(1).getY()-this.FallLager.get(0).getHoehe());
         neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
         this.FallLager.add(neuerStein); 

         neuerStein = new SimulationStein();
         neuerStein.move(POS_BASIS_FALLLAGER.x,this.FallLager.get(2).getY()-this.FallLager.get(0).getHoehe());
         neuerStein.setColor(SteinFarbe++);
          if (SteinFarbe > 2)
            SteinFarbe = 0;
         this.FallLager.add(neuerStein);       
    }
    finally
    {
      this.writeLock.unlock();
    }
  }
  
  public void calc()
  {
    this.writeLock.lock();
    try
    {
    //----------------------------------------------------
    //Berechnungen
      //Stellung & Daten des Schiebers errechnen
      double Actual_Time = System.nanoTime() / 1E9;
      // Time is taken from System.nanoTime in seconds, so only differences between calls are
      // meaningful.
      if (this.LastTime == 0.0) this.LastTime = Actual_Time;
      double delta_time = Actual_Time - this.LastTime;
      
      // True while fewer than 15 s have passed since the last drop time.
      this.SteinVerloren = (Actual_Time - this.SteinVerlorenZeit) <= (3.75*4);   
      // Vakuum
      if((this.G3aSaugerEin) && (!this.G3bSaugerAus))
      {
        // G3a alone turns the vacuum on and G3b alone turns it off; with both or neither set, the
        // previous state is kept.
        this.Vakuum = true;
      }
      if((!this.G3aSaugerEin) && (this.G3bSaugerAus))
      {
        this.Vakuum = false;
      }
      
      //Anfang STELLUNG Schieber ausrechnen
      if(this.G1LagerSchieber)
      {
        // Case with only slot 0 filled: the pusher drives the stone toward 0.667, where the stone
        // is handed over to slot 1.
        if((this.Schieber[0] != null) && (this.Schieber[1] == null))
        {
          // The limit is reduced by one step so the position never overshoots the stop; the else
          // branch then snaps to it exactly.
          if(this.StellungSchieber < 0.667 - delta_time * this.SchieberDrossel*4)
          {
   
            //Nur bei freiem Schieber-Weg darf Schieber ausfahren
            if ((!this.B1SaugerVakuum && !this.Schieber[0].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2, this.PosKopfArm.y, STEIN_RADIUS/2*2, STEIN_RADIUS) )
            || (this.B1SaugerVakuum && !this.Schieber[0].checkForIntersection(this.PosKopfArm.x-50/2, this.PosKopfArm.y, STEIN_RADIUS*2, HOEHE_SCHIEBER+13)) )
            {
              // Stones are only pushed forward, never pulled back, so a stone already ahead of the
              // pusher face keeps its x.
              this.StellungSchieber += delta_time * this.SchieberDrossel*4;
              double lokale_x_position = POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER;
              if (this.Schieber[0].getX() < lokale_x_position)
                this.Schieber[0].setX((int) lokale_x_position);
            } else {  //Weg durch den Armkopf versperrt
              // When the head blocks the path, the pusher may still advance until its face reaches
              // the stone, but the stone itself does not move.
              double lokale_x_position = POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER;
              if (lokale_x_position < this.Schieber[0].getX())
              {
                //Schieber holt bis zum Stein auf
                this.StellungSchieber += delta_time * this.SchieberDrossel*4;
              }
            }
          } else {
            this.StellungSchieber = 0.667;
            // At 0.667 the stone x is 120+0.667*75, which is 170.025 and truncates to 170; the
            // stone then changes slot without moving.
            this.Schieber[0].setX((int)((POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER)));
            //Schiebersteine Y Position passt so, wie es ist
            this.Schieber[1] = this.Schieber[0];
            this.Schieber[0] = null;
          }
        } else if ((this.Schieber[0] == null) && (this.Schieber[1] != null)){
          // Case with only slot 1 filled: the stone is carried to the full stroke, at x 195, under
          // the suction head.
          if(this.StellungSchieber < 1.0 - delta_time * this.SchieberDrossel*4)
          {
              this.StellungSchieber += delta_time * this.SchieberDrossel*4;
              double lokale_x_position = POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER;
              if (this.Schieber[1].getX() < lokale_x_position)
                this.Schieber[1].setX((int) lokale_x_position);
          } else {  //Endlage erreicht
            this.StellungSchieber = 1.0;
            this.Schieber[1].setX((int)((POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER)));
          }
       }else if ((this.Schieber[0] != null) && (this.Schieber[1] != null) && (this.StellungSchieber <= 0.333)){ //wenn beide Schieber voll sind
          // Case with both slots filled while the pusher is at or below 0.333: the slot 0 stone is
          // pushed to x 145.
          if(this.StellungSchieber < 0.333 - delta_time * this.SchieberDrossel*4)
          {
              this.StellungSchieber += delta_time * this.SchieberDrossel*4;
              double lokale_x_position = POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER;
              if (this.Schieber[0].getX() < lokale_x_position)
              {
                this.Schieber[0].setX((int) lokale_x_position);
                // Stones are 50 px wide (twice STEIN_RADIUS), so a gap of 50 or less means
                // contact, and the front stone is kept exactly 50 px ahead.
                if (this.Schieber[1].getX() - this.Schieber[0].getX() <=  50) this.Schieber[1].setX(this.Schieber[0].getX() + 50); //FALLS SICH BEIDE SCHIEBER BERÜHREN; darf folgender Stein den ersten weiterschieben
              }
          } else {  //Endlage erreicht
            this.StellungSchieber = 0.333;
            this.Schieber[0].setX((int)((POS_BASIS_FALLLAGER.x + this.StellungSchieber*25*2*STEINE_IM_SCHIEBER)));
          }
        }else {   //sonst: Schieber fährt ohne Steinbewegung bis zur Endlage
          // Any other combination, such as an empty pusher or two stones beyond 0.333, extends the
          // pusher to 1.0 without touching any stone.
          if(this.StellungSchieber < 1.0 - delta_time * this.SchieberDrossel*4)
            this.StellungSchieber += delta_time * this.SchieberDrossel*4;
          else 
          this.StellungSchieber = 1.0;
        }

      }
      else
      {
        // With G1 off the pusher retracts at the same rate and is clamped at 0.0. The stones stay
        // where they are.
        if(this.StellungSchieber > 0.0)
        {
          this.StellungSchieber -= delta_time * this.SchieberDrossel*4;
        }
        //nicht ins Negative
        if(this.StellungSchieber <= 0.0)
        {
          this.StellungSchieber = 0.0;
        }
      }
      //Anfang Meldung ausrechnen
      //nahe 0 bedeutet ein
      this.B3bLagerSchieberEin = this.StellungSchieber <= 0.01;
      // Each end sensor has a tolerance of 0.01.
      this.B3aLagerSchieberAus = this.StellungSchieber >= 0.99;
            //Ende Meldung ausrechnen
      
      //Anfang Schieber & Lagerbit Behandlung
      if (this.StellungSchieber <= 0.38)
      {
        // Up to 0.38, B2 is set only when slot 0 holds a stone whose x is at most 150 (120+25+5);
        // beyond 0.38, B2 is always set.
        this.B2LagerWerkstueck = false;
        if (this.Schieber[0] == null)
          this.B2LagerWerkstueck = false;
        else
          this.B2LagerWerkstueck = this.Schieber[0].getX() <= UmsetzerModell.POS_BASIS_FALLLAGER.x+STEIN_RADIUS+5; //5 Pixel Toleranz
      }
      else
        this.B2LagerWerkstueck = true;
      //Ende Schieber & Lagerbit abfertigung.

      
      //ARM : bitverarbeitung, speicherung,..
      
              //neue Armstellung zunächst lokal berechnen
        Point local_PosKopfArm = new Point();
        // The new arm position is computed in local variables first, so it can still be rejected
        // by the slot 1 collision check below.
        double local_StellungArm = this.StellungArm;
        //----------------------------------------------------
        if (G2bArmAussen && !G2aArmInnen) //Aussen wirkt
        {
          // Only G2b set moves the arm out; with both G2 bits or neither set, the arm keeps its
          // position.
          if (local_StellungArm < 1.0)
            local_StellungArm += delta_time * this.ArmDrossel*4;
          
          if (local_StellungArm >= 1.0)
          local_StellungArm = 1.0;
        }
        else
        if (!G2bArmAussen && G2aArmInnen) //Innen wirkt
        {
          //Kollision mit Steinen auf den Schiebern prüfen
          boolean kollision = false;
          // The test box sits at the current head; while a stone is held, it is wider and deeper
          // to cover the carried stone.
          if (B1SaugerVakuum)
          {
            if ((this.Schieber[0] != null) && (this.Schieber[0].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2*2, this.PosKopfArm.y, STEIN_RADIUS*2, HOEHE_SCHIEBER+15) ))
              kollision = true;
            if ((this.Schieber[1] != null) && (this.Schieber[1].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2*2, this.PosKopfArm.y, STEIN_RADIUS*2, HOEHE_SCHIEBER+15) ))
              kollision = true;
          }else{
            if ((this.Schieber[0] != null) && (this.Schieber[0].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2, this.PosKopfArm.y, STEIN_RADIUS/2*2, HOEHE_SCHIEBER+4) ))
              kollision = true;
            if ((this.Schieber[1] != null) && (this.Schieber[1].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2, this.PosKopfArm.y, STEIN_RADIUS/2*2, HOEHE_SCHIEBER+4) ))
              kollision = true;
          }

          
          
          // When a collision is found the arm does not move inward during this call, but the clamp
          // below still applies.
          if (!kollision)            
          if (local_StellungArm > 0.0)
            local_StellungArm -= delta_time * this.ArmDrossel*4;
          
          if (local_StellungArm <= 0.0)
              local_StellungArm = 0.0;
          
        }
            //Armkopf aus dem Winkel berechnen (Bildschirmkoordinaten, y nach unten)
            local_PosKopfArm.x = (int)(Math.cos(local_StellungArm*Math.PI) * -1 * ARM_LAENGE + POS_BASIS_ARM.x);
            // Screen y grows downward, so the sine term is subtracted and the head rises above the
            // base mid-swing. For example, at 0.5 the head is at (265, 5).
            local_PosKopfArm.y = (int)(Math.sin(local_StellungArm*Math.PI) * ARM_LAENGE * -1 + POS_BASIS_ARM.y);

      //Arm nur bewegen, wenn der Kopf nicht mit dem Stein auf Schieber 1 kollidiert
      if (this.getSchieberStein(1) != null)
      {
            // The candidate is rejected, in either swing direction, if the new head box overlaps
            // the slot 1 stone; the arm then stays at its old position.
            if (!this.Schieber[1].getPolygon().intersects(local_PosKopfArm.x-STEIN_RADIUS/2, local_PosKopfArm.y, STEIN_RADIUS/2*2,HOEHE_SCHIEBER+4))
            {
                    StellungArm = local_StellungArm;            
            }
      } else {
         StellungArm = local_StellungArm;     
      }

      this.B4aArmEin  = this.StellungArm<=0.01;
      this.B4bArmAus =  this.StellungArm >= 0.99;
      //Arm bit Verarbeitung ENDE
      
        //ARBEITS LOGIC
        

      //Verschiebe ersten Stein aus dem Lager auf den Ersten Schieber
      if (this.B3bLagerSchieberEin) //wenn B3b Lagerschieber Ein meldet
        if (!this.FallLager.isEmpty()) //und das Lager nicht leer ist
          if (this.Schieber[0] == null) //aber es noch, hier platz ist
          {
            // Transfer from the magazine needs the pusher retracted, a stock of stones and an
            // empty slot 0. The first qualifying call only arms a 0.05 s delay, and a later call
            // moves the stone.
            if (this.FallTime == -1.0)
            {
              this.FallTime = Actual_Time + 0.05;
            } else
              if (this.FallTime < Actual_Time)
              {
                  //Platziere Stein aus dem Lager auf dem Schieber
                  this.Schieber[0] = this.FallLager.get(0);
                // The stone is placed 22 px below the magazine base, the pusher height, at the
                // magazine x.
                Schieber[0].setY(POS_BASIS_FALLLAGER.y+22);
                Schieber[0].setX(POS_BASIS_FALLLAGER.x);
                //lösche Stein aus dem Lager
                this.FallLager.remove(this.Schieber[0]);
                //setze alle verbliebenden Steine im Lager nach
                for (int i = 0; i < this.FallLager.size(); i++)
                {
                  // Each remaining stone is passed to move with (0, stone height) so the stack
                  // follows the removed bottom stone.
                  this.FallLager.get(i).move(0, Schieber[0].getHoehe());
                }
                // Resetting to -1.0 makes the next stone wait for its own delay.
                this.FallTime = -1.0;
              }
          }
      
      //Armkopf-Position aus der übernommenen Stellung aktualisieren
      this.PosKopfArm.x = (int)(Math.cos(this.StellungArm*Math.PI) * -1 * ARM_LAENGE + POS_BASIS_ARM.x);
      // The head is updated only after the accepted arm position is known, so the pickup checks
      // below and the collision checks of the next call use the final position.
      this.PosKopfArm.y = (int)(Math.sin(this.StellungArm*Math.PI) * ARM_LAENGE * -1 + POS_BASIS_ARM.y);
      
      //B1 setzen, wenn Sauger über Stein ist und dieser gleichzeitg vakuum anzieht ..
       if (this.StellungArm == 0.0)
       {
        // Pickup at the exact rest angle, which the clamp to 0.0 makes reachable: with vacuum on,
        // the slot 1 stone moves to the head and B1 is set.
        if (this.Vakuum)
          if ((this.Schieber[1] != null)  )
          {
            B1SaugerVakuum = true;
            this.VakuumSaugerStein = this.Schieber[1];
            this.Schieber[1] = null; //lösche Stein vom Schieber, liegt ja jetzt nicht mehr da, sondern hängt am Sauger
            //Versatz zwischen Sauger und Stein merken
            SaugerOffsetX = this.PosKopfArm.x - VakuumSaugerStein.getX();
            SaugerOffsetY = this.PosKopfArm.y - VakuumSaugerStein.getY();
          }
      }
      //Stein auch aufnehmen, wenn der Sauger den Stein auf Schieber 1 berührt
      if (this.Schieber[1] != null)
      {
      // The stone is also picked up at any arm angle once the head box overlaps the slot 1 stone
      // while the vacuum is on.
      if (this.Schieber[1].checkForIntersection(this.PosKopfArm.x-STEIN_RADIUS/2, this.PosKopfArm.y, STEIN_RADIUS/2*2, HOEHE_SCHIEBER+5) )
      //und schlussendlich nur, wenn Vakuum anliegt
      if (this.Vakuum)
        if ((this.Schieber[1] != null))
        {
          B1SaugerVakuum = true;
          this.VakuumSaugerStein = this.Schieber[1];
          this.Schieber[1] = null; //lösche Stein vom Schieber, liegt ja jetzt nicht mehr da, sondern hängt am Sauger
          //Versatz zwischen Sauger und Stein merken
          SaugerOffsetX = this.PosKopfArm.x - VakuumSaugerStein.getX();
          SaugerOffsetY = this.PosKopfArm.y - VakuumSaugerStein.getY();
        }
      }
        
        //legt Stein zurück auf den Schieber
        if ((this.Schieber[1] == null) && (this.VakuumSaugerStein != null) && (this.StellungArm == 0.0))
          if (!this.Vakuum) //er hat losgelassen
          {
            // Vacuum off with the arm fully in puts the held stone back on slot 1 at its current
            // place. The empty-slot condition keeps a stone already there from being overwritten.
            this.Schieber[1] = this.VakuumSaugerStein;
            this.VakuumSaugerStein = null;
          }

      
                  // Vacuum off at the outer end drops the stone onto the chute at y 123 and
                  // restarts its progress.
                  if ((VakuumSaugerStein != null) && (this.B4bArmAus) && (!this.Vakuum))
                  {
                    this.RutscheStein = this.VakuumSaugerStein;
                    RutscheStein.setY(123);
                    this.VakuumSaugerStein = null;
                    this.move_rutsch_stein = 0.0;
                  }
                  
                  //Vakuum zwischen den Endlagen abgeschaltet: Stein fällt vom Sauger
            if ((VakuumSaugerStein != null) && (!this.B4aArmEin) && (!this.B4bArmAus) && (!this.Vakuum))
            {
                    //Stein droppt aus dem Arm
                    this.VakuumSaugerStein = null;
                    // Vacuum off between the end positions loses the stone; the time stamp starts
                    // the 15 s SteinVerloren window.
                    this.SteinVerlorenZeit = Actual_Time;
            }
      if (RutscheStein != null) 
      {
        this.move_rutsch_stein += 0.25;
        // The chute stone starts at x 336 and moves right by 0.25 px per call.
        RutscheStein.setX((int)(336+this.move_rutsch_stein));
        
        // After 280 calls (70/0.25) the stone has travelled 70 px and is removed.
        if (move_rutsch_stein >= 70)
        {
          //lösche Stein dann von der Rutsche
          move_rutsch_stein = 0.0;
          RutscheStein = null;
        }
      }
      
      
      
            // B1 is cleared only here, after the release checks above, which test the vacuum latch
            // rather than B1.
            if (!this.Vakuum)
            {
                    //Vakuum-Meldebit zurücksetzen, falls Vakuum ausgeschaltet wird
                    B1SaugerVakuum = false;

            }
      // The held stone follows the updated head using the offset taken at pickup.
      if (VakuumSaugerStein != null) 
      {
        VakuumSaugerStein.setX((int)(this.PosKopfArm.x - SaugerOffsetX));
        VakuumSaugerStein.setY((int)(this.PosKopfArm.y - SaugerOffsetY));
        
      }

      
    // Saved last so the next call measures its time step from the start of this one.
    this.LastTime = Actual_Time;
    }
    finally
    {
      this.writeLock.unlock();
    }
  }
}
