/*
 * Maps a value linearly from the input range onto the output range; both ranges default to 0 to
 * 100 and are changed through the setters.
 */
package mathe;

public class umformer_modell {

    private double in_max = 100;
    private double in_min = 0;
    private double out_max = 100;
    private double out_min = 0;
    
    private double result=out_max;

    public void setInMax(double value) {
        in_max = value;
    }

    public void setInMin(double value) {
        in_min = value;
    }

    public void setOutMax(double value) {
        out_max = value;
    }

    public void setOutMin(double value) {
        out_min = value;
    }

    //Reset des Umformer-Modells
    public void reset() {
    }
    
    //Berechnet den Ausgangswert Y aufgrund eines Messwertes x und der Einstellungen
    //y=(out_max-out_min)/(in_max-in_min)*(x-in_min)+out_min
    public double calc(double input) {
        // Example: with input 4 to 20 and output 0 to 100, x=12 gives 100*(12-4)/16+0 = 50.
        return(out_max-out_min)*(input-in_min)/(in_max-in_min)+out_min;
    }
}
