package modelle.lufterhitzer;

import regler.zpr_modell;

import fenvovan.pt1_modell;
import fenvovan.pt2_modell;

/**
 * Simulates a hot-air heater: lamp power heats a surface, buoyancy pushes air through the heater,
 * the fan adds ambient air, and the outlet temperature is the flow-weighted mix of both.
 */
public class LufterhitzerModell {

    // Modell Lufterhitzer
    private double max_value = 100.0;
    private double min_value = 0.0;

    // Licht
    private final double Licht_kpr = 1.0; // Verstärkung [/]
    private final double Licht_t = 1.0 ; // Zeitkonstante T1 [s]

    // Lampe
    private final double Lampe_kpr = 7.75; // Verstärkung [K/W]
    private final double Lampe_tn = 6.0 ;  // Zeitkonstante T [s]
    private final double Lampe_d = 1.0 ; // Dämpfung [/]

    // Luftlüfter
    private final double Luft_kpr = 0.1; // Verstärkung [(l/s)/V]
    private final double Luft_tn = 1.5 ; // Zeitkonstante T [s]
    private final double Luft_d = 1.0 ; // Dämpfung [/]
    // Anlage
    private final double Tamb = 20.0 ; // Umgebungstemperatur [°C]

    //Zu beobachtende Elemente
    private double Toberflaeche = 0.0;  // Oberflächentemperatur [°C]
    private double U = 0.0; // Spannung [V] bei max 100%
    private double I = 0.0; // Strom [A] bei max 100%
    private double V = 0.0; // Lüfterspannung [V]
    private double T = 0.0; // Ausgangstemperatur der Heissluft[°C]
    private double P = 0.0;
    private double Luft_Volumen = 0.0; // Luftstrom [l/s]
    private double Hitze_Volumen = 0.0; // Luftstrom im Heizer [l/s]
    private double Licht_Helligkeit_Prozent = 0.0; // Helligkeit [0..1]


    private final double Ri = 11.52 ; // [Ohm]

    private final pt2_modell modell_luefter = new pt2_modell();
    private final pt2_modell modell_lampe = new pt2_modell();
    private final pt1_modell modell_licht;

    private final zpr_modell modell_zpr = new zpr_modell();

    /**
     * Fan output is limited to 0..24, lamp to 0..10000 and the ZPR to 0..1; in calc the ZPR output
     * multiplies the fan voltage V.
     */
    LufterhitzerModell() {
        //Lichtmodell
        modell_licht = new pt1_modell();
        modell_licht.set_Kp(Licht_kpr);//            % Verstärkung
        modell_licht.set_T1(Licht_t);//     % Zeitkonstante

        //Lüftermodell
        modell_luefter.set_D(Luft_d);//            % Dämpfung
        modell_luefter.set_Kp(Luft_kpr);//        % Verstärkung
        modell_luefter.set_T(Luft_tn);//  % Zeitkonstante
        modell_luefter.set_max(24.0);//     % größter Wert
        modell_luefter.set_min(0.0); //     % kleinster Wert

        //Lampenmodell
        modell_lampe.set_D(Lampe_d);//           % Dämpfung
        modell_lampe.set_Kp(Lampe_kpr); //       % Verstärkung
        modell_lampe.set_T(Lampe_tn); // % Zeitkonstante
        modell_lampe.set_max(10000.0);//     % größter Wert
        modell_lampe.set_min(0.0); //     % kleinster Wert

        //ZPR
        modell_zpr.set_OTP(2.0);//        % Obere Schaltschwelle
        modell_zpr.set_UTP(1.0);//       % Untere Schaltschwelle
        modell_zpr.set_max(1.0);//     % größter Wert
        modell_zpr.set_min(0.0);//     % kleinster Wert
    }

    public void set_U(double spannung){
        U = spannung;
        I = U / Ri;
    }

    public double get_U()
    {
        return U;
    }

    public double get_I()
    {
        return U / Ri;
    }

    public void set_V(double luefterstufe){V = luefterstufe;}
    public double get_V()
    {
        return V;
    }

    public double get_Licht_Helligkeit()
    {
        return Licht_Helligkeit_Prozent;
    }

    public double get_Tamb()
    {
        return Tamb;
    }

    /**
     * The NaN check must stay separate: NaN < Tamb is false, so NaN passes the clamp unchanged.
     */
    public double get_T()
    {
        double temperatur = T;
        if (temperatur < Tamb)
            temperatur = Tamb; // Heizlüfter höchstens Kalt Start begrenzen
        if (Double.isNaN(temperatur))
            temperatur = Tamb; // Falls Zeug vergessen wurde zu initialisieren
        return temperatur;
    }

    public double get_T_heizer()
    {
        double temperatur = Toberflaeche;
        if (temperatur <= Tamb)
            temperatur = Tamb; // Heizlüfter höchstens Kalt Start begrenzen
        if (Double.isNaN(temperatur))
            temperatur = Tamb; // Falls Zeug vergessen wurde zu initialisieren
        return temperatur;
    }

    /**
     * Writes the floor back into the field. 0.0001*0.001 is 1e-7 l/s. NaN passes the <= test, so
     * it gets its own replacement.
     */
    public double get_V_heizer(){
        if (Hitze_Volumen <= 0.0)
            Hitze_Volumen = 0.0001*0.001; // untere Grenze
        if (Double.isNaN(Hitze_Volumen))
            Hitze_Volumen = 1.0E-5;
        return Hitze_Volumen; // Heizstrom in l/s
    }

    public double get_V_luefter(){
        if (Luft_Volumen <= 0.0)
            Luft_Volumen = 0.0001*0.001; // untere Grenze
        return Luft_Volumen; // Luftstrom in l/s
    }

    public double get_P()
    {
        return P;
    }

    public void reset()
    {
        modell_luefter.reset();
        modell_lampe.reset();
        modell_zpr.reset();
        modell_licht.reset();
    }

    public void calc()
    {
        P = I * U;

        Luft_Volumen = modell_luefter.calc(modell_zpr.calc(V)*V);
        Toberflaeche = modell_lampe.calc(P) + Tamb;
        // Dividing by 24 maps the PT1 output for up to 24 V onto 0..1. For example, 12 V settles
        // at 0.5.
        Licht_Helligkeit_Prozent = modell_licht.calc(U) / 24.0;


        // ***************************** Auftrieb ******************************

        // Parameter Berechnung
        if (Toberflaeche == Tamb)
            Toberflaeche=Tamb+0.001;
        // Air density from the ideal gas law, p / (R * T), with 101325 Pa and R = 287.055 J/(kg
        // K). At 20 °C this is about 1.204 kg/m³.
        final double p_Amb = 101325 / (287.055 * (Tamb + 273.15));
        final double p_Hitze = 101325 / (287.055 * (Toberflaeche + 273.15));
        final double h = 0.4;
        // h is the height of the warm column in m. r is a 15 mm radius in m, 0.015.
        final double r = 0.5*30*0.001;

        // Ausrechnen
        final double delta = h*9.81*(p_Amb-p_Hitze);
        // If the surface is colder than ambient, delta is negative and sqrt returns NaN.
        // get_V_heizer replaces that NaN.
        final double v_Hitze = Math.sqrt(delta*2.0/p_Amb);
        // Cross-section times speed gives m³/s, and times 1000 gives l/s. π·0.015² is about
        // 7.07e-4 m².
        Hitze_Volumen = r*r*3.14159*v_Hitze * 1000.0;


        // ******************* Endtemperatur Errechnen ************************

        // Anteil Mischung Luft
        final double luft_1 = Luft_Volumen;
        final double luft_2 = Hitze_Volumen;
        double luft_gesamt = luft_1 + luft_2;
        // Guards the division below when both flows are zero.
        if (luft_gesamt == 0.0)
            luft_gesamt = 0.001;
        // The two fractions sum to 1. The hot stream counts as Tamb + 0.58·(Toberflaeche − 20).
        // For equal flows at a 120 °C surface, the hot stream is 78 °C and T = 49 °C.
        final double anteil_luft_1 = luft_1 / luft_gesamt;
        final double anteil_luft_2 = luft_2 / luft_gesamt;

        // Endtemparatur ausrechnen
        T = (anteil_luft_1*Tamb)+(anteil_luft_2*((Toberflaeche-20.0)*0.58+Tamb));
    }

     public double get_max(){return max_value;}
    public void set_max(double value){max_value = value;}

    public double get_min(){return min_value;}
    public void set_min(double value){min_value = value;}

}
