/*
 * Holds the switch state of a crossing model as twenty-two boolean flags for lights, speed bumps
 * and signs, plus a timestamp. Each flag has a plain getter and setter. On each pass, AmpelThread
 * copies the fourteen light flags into the plotter panel and writes the eight bump and sign flags
 * back from the panel. hash folds the whole flag state into one int, and calc remembers the time
 * of its call so the next call can measure the gap.
 */
package modelle.ampel;

/**
 * A new instance starts with every flag false.
 */
public class AmpelModell
{
     
     // Zustände der Ampeln, Bremsschwellen und Schilder
    private boolean 
    // Fußgänger heraus Richtung
        PHR = false,
        PHGB = false,
        PHGR = false,
    // Fußgänger herein Richtung
        PNFR = false,
        PNFG = false, 
        PNFO = false,
        PNFW = false,
    // Richtungsampeln Norden
        PNR = false,
        PNGB = false,
        PNGR = false,
   // Richtungsampeln Süden
        PHFR = false,
        PHFG = false,
        PHFN = false,
        PHFS = false,
 //Bremsschwellen
        BHN = false,
        BHS = false,
        BNO = false,
        BNW = false,
 //Straßenbeschilderung
        SHFN = false,
        SHFS = false,
        SNFO = false,
        SNFW = false;
    
    
    
    /**
     * Seconds taken from System.nanoTime at the last calc call, and 0 before the first call. The
     * nanoTime origin is arbitrary, so only differences between two readings mean anything.
     */
    private double Last_Time;
    
    /**
     * Joins the 22 flags in declaration order as "true" or "false" with single spaces and returns
     * the String.hashCode of that text. Equal flag states always give equal results, but distinct
     * states are not guaranteed distinct values. Last_Time is not included, so models that differ
     * only in time hash alike.
     */
    public int hash(){
        
        
        // XOR onto 0 leaves the string hash unchanged. For example, a fresh model hashes the text
        // "false false … false" with 22 words.
        int hash = 0;
      // bestimme Hash-Wert mit Hilfe eines Strings: 
        
        hash ^= (String.valueOf(PHR) + " "
                + String.valueOf(PHGB) + " "
                + String.valueOf(PHGR) + " "
                + String.valueOf(PNFR) + " "
                + String.valueOf(PNFG) + " "
                + String.valueOf(PNFO) + " "
                + String.valueOf(PNFW) + " "
                + String.valueOf(PNR) + " "
                + String.valueOf(PNGB) + " "
                + String.valueOf(PNGR) + " "
                + String.valueOf(PHFR) + " "
                + String.valueOf(PHFG) + " "
                + String.valueOf(PHFN) + " "
                + String.valueOf(PHFS) + " "
                + String.valueOf(BHN) + " "
                + String.valueOf(BHS) + " "
                + String.valueOf(BNO) + " "
                + String.valueOf(BNW) + " "
                + String.valueOf(SHFN) + " "
                + String.valueOf(SHFS) + " "
                + String.valueOf(SNFO) + " "
                + String.valueOf(SNFW)
                ).hashCode();
                
        return hash;
        
    }
    
    /**
     * Each getter returns its field with no side effect.
     */
    public boolean getPHR(){return PHR; }; 
    public boolean getPHGB(){return PHGB; };
    public boolean getPHGR(){return PHGR; };
    public boolean getPNFR(){return PNFR; };
    public boolean getPNFG(){return PNFG; };
    public boolean getPNFO(){return PNFO; };
    public boolean getPNFW(){return PNFW; };
    public boolean getPNR(){return PNR; };
    public boolean getPNGB(){return PNGB; };
    public boolean getPNGR(){return PNGR; };
    public boolean getPHFR(){return PHFR; };
    public boolean getPHFG(){return PHFG; };
    public boolean getPHFN(){return PHFN; };
    public boolean getPHFS(){return PHFS; };
    public boolean getBHN(){return BHN; };
    public boolean getBHS(){return BHS; };
    public boolean getBNO(){return BNO; };
    public boolean getBNW(){return BNW; };
    public boolean getSHFN(){return SHFN; };
    public boolean getSHFS(){return SHFS; };
    public boolean getSNFO(){return SNFO; };
    public boolean getSNFW(){return SNFW; };
    
    /**
     * Each setter overwrites its field without checks. AmpelThread calls the eight bump and sign
     * setters on every pass, so values set elsewhere for those flags last only until the next
     * pass.
     */
    public void setSNFO(boolean SNFO_Status){SNFO = SNFO_Status; };
    public void setSNFW(boolean SNFW_Status){SNFW = SNFW_Status; };
    public void setSHFS(boolean SHFS_Status){SHFS = SHFS_Status; };
    public void setSHFN(boolean SHFN_Status){SHFN = SHFN_Status; };
    public void setBHN(boolean BHN_Status){BHN = BHN_Status; };
    public void setBHS(boolean BHS_Status){BHS = BHS_Status; };
    public void setBNO(boolean BNO_Status){BNO = BNO_Status; };
    public void setBNW(boolean BNW_Status){BNW = BNW_Status; };
    public void setPHR(boolean PHR_Status){PHR = PHR_Status; };
    public void setPHGB(boolean PHGB_Status){PHGB = PHGB_Status; };
    public void setPHGR(boolean PHGR_Status){PHGR = PHGR_Status; };
    public void setPNFR(boolean PNFR_Status){PNFR = PNFR_Status; };
    public void setPNFG(boolean PNFG_Status){PNFG = PNFG_Status; };
    public void setPNFO(boolean PNFO_Status){PNFO = PNFO_Status; };
    public void setPNFW(boolean PNFW_Status){PNFW = PNFW_Status; };
    public void setPNR(boolean PNR_Status){PNR = PNR_Status; };
    public void setPNGB(boolean PNGB_Status){PNGB = PNGB_Status; };
    public void setPNGR(boolean PNGR_Status){PNGR = PNGR_Status; };
    public void setPHFR(boolean PHFR_Status){PHFR = PHFR_Status; };
    public void setPHFG(boolean PHFG_Status){PHFG = PHFG_Status; };
    public void setPHFN(boolean PHFN_Status){PHFN = PHFN_Status; };
    public void setPHFS(boolean PHFS_Status){PHFS = PHFS_Status; };
    
    
    
    
    public void reset() {
        //TODO
    }
    
    
    // bestimmt die seit dem letzten Aufruf vergangene Zeit in Sekunden
    public void calc(){
        double Actual_Time;
        
        // Dividing nanoseconds by 1e9 gives seconds, for example 3 500 000 000 ns becomes 3.5 s.
        Actual_Time = ((double)System.nanoTime())/1.0e9;
        // For example, a previous reading of 3.5 s and a current reading of 3.56 s give 0.06 s. On
        // the first call Last_Time is still 0, so the result equals the raw timestamp.
        double Delta_Time = Actual_Time - Last_Time;
        
        // Storing the reading makes the next call measure from this one.
        Last_Time = Actual_Time;
    }
    
    
    
    
    
    
    
    
    
    
    
}
