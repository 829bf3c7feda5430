package fenvovan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * Diese Klase realisiert das mathemathische Modell
 * für das t-Glied
 */

public class t_modell
{
   private double Tt=1;		//!< Totzeit in Sekunden
   /**
    * Parallel lists: the same index is one sample, oldest first.
    */
   List<Double> list_value = new ArrayList<Double>();
   List<Long> list_timestamp = new ArrayList<Long>();
   /**
    * Returned until the first sample has aged past Tt; it starts at 0.0.
    */
   private Double last_output=0.0;
   private double max_value=100;
   private double min_value=0;

   /***
	 * Liefert die obere Grenze für diese Strecke
	 * @return Einen Double der die obere Grenze darstellt.
	 */   
   public double
   get_max()
	{
	   return max_value;
	}
	
   /***
	 * Setzt die obere Grenze für diese Strecke
	 * @param value Einen Double der die obere Grenze darstellt.
	 */   	
   public void
	set_max(double value)
	{
	   max_value=value;
	}
	
	/***
	 * Liefert die untere Grenze für diese Strecke
	 * @return Einen Double der die untere Grenze darstellt.
	 */   	
   public double
   get_min()
	{
	   return min_value;
	}
	
	/***
	 * Setzt die untere Grenze für diese Strecke
	 * @param data Einen Double der die untere Grenze darstellt.
	 */   	
   public void
   set_min(double data)
	{
	   min_value=data;
	}
   
   public void
   set_Tt(double data)
   {
      Tt=data;
   }
   
   public double
   get_Tt()
   {
      return Tt;
   }
   
   public void
   reset()
   {
   }

   /***
    * Begrenzt den Eingang auf min/max und gibt den Wert verzögert um
    * die Totzeit Tt zurück.
    */
   public double
   calc(double input)
   {
      // Clamps to [min_value, max_value]; if max is below min, max wins.
      if(input>=max_value)
         input=max_value;
      else if(input<=min_value)
      {
         input=min_value;
      }

      // Wall-clock milliseconds, so the delay is measured in real time, not in calls.
      long actual_time = Calendar.getInstance().getTimeInMillis();
      
      // With no dead time the input passes through and any buffered samples are dropped.
      if(Tt==0)
      {
         list_timestamp.clear();
         list_value.clear();
         return input;
      }
      
      list_timestamp.add(actual_time);
      list_value.add(input);
      
      // Removes every sample older than Tt; the last one removed becomes the output. With Tt=1.0,
      // a sample stored at 5000 ms is first returned by a call at 6001 ms or later.
      for(int index=0;index<list_timestamp.size();++index)
      {
         if(list_timestamp.get(0)+Tt*1000<actual_time)
         {
            last_output=list_value.get(0);
            list_value.remove(0);
            list_timestamp.remove(0);
            index=0;
         }
      }

      return last_output;

   }
}
