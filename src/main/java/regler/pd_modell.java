/*
 * Combines a p_modell and a d_modell: calc adds the p_modell result to Kp times the d_modell
 * result and clamps the sum to min_value to max_value, which start at 0 and 100. Kp is stored in
 * the p_modell and Tv in the d_modell.
 */
package regler;

public class pd_modell {
    
private d_modell modell_d = new d_modell();
    private p_modell  modell_p = new p_modell();
    private double max_value = 100,min_value = 0;
    
    pd_modell() {
        modell_d.set_Tv(1.0);
        modell_p.set_Kp(1.0);
    }
    
    public double get_max() {
        return max_value;
    }
    
    public void set_max(double value) {
        max_value = value;
    }
    
    public double get_min() {
        return min_value;
    }
    
    public void set_min(double value) {
        min_value = value;
    }
    
    public void set_Kp(double data) {
        modell_p.set_Kp(data);
    }
    
    public double get_Kp() {
        return modell_p.get_Kp();
    }
    
    public void set_Tv(double data) {
        modell_d.set_Tv(data);
    }
    
    public double get_Tv() {
        return modell_d.get_Tv();
    }
    
    public void reset() {
    }
    
    public double calc(double input) {
        double result = modell_p.calc(input) + modell_p.get_Kp()*modell_d.calc(input);
        // With limits 0 and 100, a sum of 130 returns 100 and a sum of -5 returns 0.
        if (result>=max_value) {
            result = max_value;
        } else if (result <= min_value) {
            result = min_value;
        }
        return result;
    }
}
