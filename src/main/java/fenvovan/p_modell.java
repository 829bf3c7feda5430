package fenvovan;

/**
 * Proportional model: the output is input*Kp, limited to min and max.
 */
public class p_modell {
    private double Kp = 1;
    private double max_value = 100;
    private double min_value = 0;
    
    public double get_max(){
        return max_value;
    }
    
    public void set_max(double value){
        max_value = value;
    }
    
    public double get_min(){
        return min_value;
    }
    
    public void set_min(double value){
        min_value = value;
    }
    
    public void set_Kp(double data){
        Kp = data;
    }
    
    public double get_Kp(){
        return Kp;
    }
    
    /**
     * Resetfuktion des Modells
     */
    public void reset(){
        
    }
    
    /**
     * Berechnet den Ausgang der Strecke aus dem Eingang, begrenzt auf min und max.
     * @param input Eingangswert
     * @return begrenzter Ausgangswert
     */
    public double calc(double input){
        double result = input*Kp;
        // Max is checked first, so a result equal to max, or one above max when min exceeds max,
        // returns max. For example, Kp=2 and input 60 give 120, which becomes 100.
        if(result>=max_value){
            result=max_value;
        }else if(result<=min_value){
            result=min_value;
        }
        return result;
    }
}
