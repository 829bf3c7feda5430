package meltadex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import observer.Value;

public class ASThread extends Thread
{
    //Variable aus der Hauptklasse auf der alle weiteren Objekte basieren
    private AS control = null; 
    
    //Konfigurationseinstellungen
    private final ASConfig config = null; 
    
    //Eigenes Fenster
    private ASFrame frame = null; 
    
    //zeigt ob der Thread beendet werden soll oder nicht
    private volatile boolean thread_to_be_closed = false; 
    
    public ASThread(AS control_var)
    {
	//Initialisiere Variablen
	control = control_var;

	//Erzeuge Fenster und starte Thread
	frame = new ASFrame(this);
	start();
    }
    
    public ASFrame get_plotter()
    {
	return frame;
    }
    
    public AS get_control()
    {
	return control;
    }
    
    @Override
	public void finalize() throws Throwable 
    {
	//Schließt den Thread
	thread_to_be_closed = true;
	super.finalize();
    } 

    // Beendet die Schleife, wenn das Element gelöscht wird: finalize läuft für einen laufenden Thread nie
    public void close()
    {
        thread_to_be_closed = true;
    }
    
    // This method is called at startup of the thread
    @Override
    public void run()
    {
        // Loop until the thread is to be closed.
        // A delay between all calculations is implemented.
        while(thread_to_be_closed == false)
        {
            // 1. Wert speichern für die Berechnung der Verweilzeit.
            long startTime = System.currentTimeMillis();

	    //Folgende Funktionen werden aufgerufen, wenn auf die Haupt-
	    //klasse zugegriffen werden konnte
            try
            {
		// Reset_to_initial_conditions
		Value[] input_values =
			control.get_input_values();

                for(int idx = 0; idx < control.getNumberOfInput(); idx++)
		{
		    if( (control.get_IN_INIT() != null) &&
			((control.getNameOfInputs(idx).compareTo(
						control.get_IN_INIT()) == 0)) && 
			(input_values[idx].getValue() == 5) )
		    {
			control.get_modell().reset_to_initial();
		    }
		}
		
		//Prüfen ob Fenster sichtbar ist und aktualisieren
		if(frame.isShowing() == true)
		    frame.repaint();
		
		//Tool Leiste aktualisieren: Swing-Komponenten nur im Event-Thread ändern
		SwingUtilities.invokeAndWait(() -> {
		int anzahl_vars = 0;
		
		anzahl_vars = get_control().get_input_values().length;
		anzahl_vars = anzahl_vars + get_control().get_output_values().length;
		anzahl_vars = anzahl_vars + get_control().get_local_values().length;
		
		if(anzahl_vars > get_plotter().getToolbarVars().getComponentCount())
		{		    
		    while(anzahl_vars !=
			  get_plotter().getToolbarVars().getComponentCount())
		    {
			JLabel lab = new JLabel();
			lab.setFont(new Font(null, 1, 11));
			lab.setHorizontalAlignment(SwingConstants.CENTER);
			lab.setText("ABCD");
			lab.setHorizontalTextPosition(SwingConstants.CENTER);
			lab.setMaximumSize(new Dimension(40, 17));
			lab.setMinimumSize(new Dimension(40, 17));
			lab.setOpaque(true);
			lab.setPreferredSize(new Dimension(40, 17));
		    
			get_plotter().getToolbarVars().add(lab);
			get_plotter().getToolbarVars().updateUI();
		    }
		}
		
		if(anzahl_vars < get_plotter().getToolbarVars().getComponentCount())
		{
		    while(anzahl_vars !=
			  get_plotter().getToolbarVars().getComponentCount())
		    {
			get_plotter().getToolbarVars().remove(0);
			get_plotter().getToolbarVars().updateUI();   
		    }
		}
		
		//Lese Farbvorgaben
		JLabel label_vorgabe = new JLabel();
		
		//Lese Inputs
		for(int idx = 0; idx < control.getNumberOfInput(); idx++)
		{
		    JLabel lab = (JLabel) get_plotter().getToolbarVars()
			.getComponentAtIndex(idx);
		    lab.setText(control.getNameOfInputs(idx));
		    lab.setToolTipText(
			    control.get_input_values()[idx].getName());
		    lab.setForeground(label_vorgabe.getForeground());
		    lab.setBackground(label_vorgabe.getBackground());
		    
		    if(control.get_input_values()[idx].getValue() > 2.7)
		    {
			lab.setForeground(Color.WHITE);
			lab.setBackground(Color.RED);
		    }
		}
		
		//Lese Output
		for(int idx = 0; idx < control.getNumberOfOutput(); idx++)
		{
		    int pos_raus = idx + control.getNumberOfInput();
		    
		    JLabel lab = (JLabel) get_plotter().getToolbarVars()
			.getComponentAtIndex(pos_raus);
		    lab.setText(control.getNameOfOutputs(idx));
		    lab.setToolTipText(
			    control.get_output_values()[idx].getName());
		    lab.setForeground(label_vorgabe.getForeground());
		    lab.setBackground(label_vorgabe.getBackground());
		    
		    if(control.get_output_values()[idx].getValue() > 2.7)
		    {
			lab.setForeground(Color.WHITE);
			lab.setBackground(Color.RED);
		    }
		}
		
		//Lese Locals
		for(int idx = 0; idx < control.get_local_names().length; idx++)
		{
		    int pos_raus = idx + control.getNumberOfInput() +
			    control.getNumberOfOutput();
		    
		    JLabel lab = (JLabel) get_plotter().getToolbarVars()
			.getComponentAtIndex(pos_raus);
		    lab.setText(control.get_local_names()[idx]);
		    lab.setToolTipText(
			    control.get_local_values()[idx].getName());
		    lab.setForeground(label_vorgabe.getForeground());
		    lab.setBackground(label_vorgabe.getBackground());
		    
		    if(control.get_local_values()[idx].getValue() > 2.7)
		    {
			lab.setForeground(Color.WHITE);
			lab.setBackground(Color.RED);
		    }
		}
		
		//Laufleisten auf Sichtbarkeit prüfen
		if(get_plotter().getToolbarVars().getBounds().getHeight() >
			get_plotter().getToolbarVars().getVisibleRect().
			getHeight())
		{
		    get_plotter().getDownButton().setVisible(true);
		    get_plotter().getUpButton().setVisible(true);
		}else
		{
		    get_plotter().getDownButton().setVisible(false);
		    get_plotter().getUpButton().setVisible(false);
		}
		});
            }catch(NullPointerException | InterruptedException | InvocationTargetException e) {}
            
            try
            {
		// 2. Wert speichern für die Berechnung der Verweilzeit.
		// Berechne Verweilzeit.
		// 60 ms Zykluszeit sind voreingestellt.
		long time = 60-(System.currentTimeMillis() - startTime);

		// Wenn die berechnete Verweilzeit sehr klein wird, wird sie 
		// auf 10 ms als Mindestwert begrenzt.
		if(time < 10)
		    time = 10;

		//Sleeptimer 
		sleep(time);
            }catch (InterruptedException ex) 
            {
		Logger.getLogger(ASThread.class.getName()).log(Level.SEVERE,
			null, ex);
	    }
	}
    }
}
