/*
 * Shows the air-heater model in a fixed-size window. One drawing panel sits in a GridBagLayout,
 * and each set_ method forwards one reading to that panel; the caller then has to request a
 * repaint. The owning LufterhitzerThread is kept so that closing the window can reset the view
 * menu text of its control object.
 */
package modelle.lufterhitzer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;

public class LufterhitzerPlotter extends JFrame
{
    public LufterhitzerThread motor_thread = null;
    public LufterhitzerPlotterPanel plotter_panel;
    
    /**
     * initComponents runs before motor_thread is stored. This order works because the closing
     * listener it registers reads motor_thread only later, when the window is closed.
     */
    public LufterhitzerPlotter(LufterhitzerThread thread)
    {
        initComponents();
        motor_thread = thread;
        plotter_panel = new LufterhitzerPlotterPanel();
    }

    private void initComponents()
    {
        buttonGroup_plotten = new ButtonGroup();
        lufterhitzer_plotter_panel1 = new LufterhitzerPlotterPanel();
        lufterhitzer_plotter_panel2 = new LufterhitzerPlotterPanel();

        setTitle("Modell Lufterhitzer");
        setMinimumSize(new Dimension(200, 200));
        setResizable(false);
        addWindowListener(new WindowAdapter()
        {

            @Override
            public void windowClosing(WindowEvent evt)
            {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new GridBagLayout());

        // Minimum, maximum and preferred size are all 300 x 500, so pack() sizes the non-resizable
        // frame to exactly this panel plus its 5-pixel insets.
        lufterhitzer_plotter_panel2.setMaximumSize(new Dimension(300, 500));
        lufterhitzer_plotter_panel2.setMinimumSize(new Dimension(300, 500));
        lufterhitzer_plotter_panel2.setPreferredSize(new Dimension(300, 500));
        GridBagConstraints gridBagConstraints_2 = new GridBagConstraints();
        gridBagConstraints_2.insets = new Insets(5, 5, 5, 5);
        getContentPane().add(lufterhitzer_plotter_panel2, gridBagConstraints_2);

        pack();
    }

    @Override
    public void paintComponents(Graphics g)
    {
        super.paintComponents(g);
    }

    /**
     * The JFrame default close operation hides the window. This handler only resets the label of
     * the control's view menu item, reaching it through motor_thread.
     */
    private void formWindowClosing(WindowEvent evt)
    {
        motor_thread.get_control().menu_item_view.setText("Modell einblenden");
    }

    /**
     * Lamp voltage and current go to the panel's U_Licht and I_Licht, which are drawn together as
     * the lamp's "V / A" label.
     */
    public void set_voltage(double value)
    {
        lufterhitzer_plotter_panel2.set_U_Licht(value);
    }
    public void set_voltage_luefter(double value)
    {
        lufterhitzer_plotter_panel2.set_U_Luft(value);
    }
    public void set_current(double value)
    {
        lufterhitzer_plotter_panel2.set_I_Licht(value);
    }

    public void set_volume_heizer(double value){
        lufterhitzer_plotter_panel2.set_V_Heizung(value);
    }
    public void set_helligkeit_licht(double value)
    {
        lufterhitzer_plotter_panel2.set_H_Licht(value);
    }

    public void set_volume_luefter(double value){
        lufterhitzer_plotter_panel2.set_V_Luft(value);
    }
    public void set_temperature(double value)
    {
        lufterhitzer_plotter_panel2.set_T(value);
    }
    public void set_temperature_amb(double value){
        lufterhitzer_plotter_panel2.set_T_Ambiente(value);
    }
    public void set_temperature_heissluft (double value){
        lufterhitzer_plotter_panel2.set_T_Heizung(value);
    }

    private ButtonGroup buttonGroup_plotten;
    private LufterhitzerPlotterPanel lufterhitzer_plotter_panel1;
    private LufterhitzerPlotterPanel lufterhitzer_plotter_panel2;
}
