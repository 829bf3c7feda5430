package modelle.elektromotor;

import java.util.logging.Level;
import java.util.logging.Logger;

import observer.Value;

/*
 * An instance of a thread for an model
 */
public class ElektromotorThread extends Thread
{

  private Elektromotor control = null;
  private ElektromotorConfig config = null;
  private ElektromotorPlotter plotter = null;
  private Value[] value = null;
  private volatile boolean thread_to_be_closed = false;

  // ###################################################################
  /*
   *  Class Constructor 
   */
  public ElektromotorThread(
    Value[] data_value,
    Elektromotor control_var )
  {
    value = data_value;
    plotter = new ElektromotorPlotter( this );
    control = control_var;
    start(); // start thread
  }




  // ###################################################################
  /**
   * 
   * @return  the plotter
   */
  public ElektromotorPlotter get_plotter()
  {
    return this.plotter;
  }




  // ###################################################################
  /**
   * 
   * @return  the control
   */
  public Elektromotor get_control()
  {
    return this.control;
  }




  // ###################################################################
  /**
   * 
   * @throws Throwable  Thrown for an error
   */
  @Override
  public void finalize()
    throws Throwable
  {
    thread_to_be_closed = true;
    super.finalize();
  }

  // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
  public void close()
  {
    thread_to_be_closed = true;
  }




  // ###################################################################
  /*
   * The main thread loop that polls the data and displays it, about every
   * 60 ms and at least 10 ms apart
   */
  @Override
  public void run()
  {
    while( !thread_to_be_closed )
    {
      long startTime = System.currentTimeMillis();

      // Data acquisition
      this.plotter.set_voltage( this.control.get_modell().get_U() );
      this.plotter.set_current( this.control.get_modell().get_I() );
      this.plotter.set_power( this.control.get_modell().get_U()
                              * this.control.get_modell().get_I() );
      this.plotter.set_speed( this.control.get_modell().get_n() );
      this.plotter.set_torque( this.control.get_modell().get_ML() );

      // Wait for the next loop
      try
      {
        long time = 60 - (System.currentTimeMillis() - startTime);
        if( time < 10 )
        {
          time = 10;
        }
        sleep( time );
      }
      catch( InterruptedException ex )
      {
        Logger.getLogger( ElektromotorThread.class.getName() ).
          log( Level.SEVERE, null, ex );
      }
    }
  }




}
