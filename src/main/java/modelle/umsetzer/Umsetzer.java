package modelle.umsetzer;

import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JMenuItem;

import observer.Control;
import observer.Panel;
import observer.Value;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import utilities.xml_tool;

public class Umsetzer extends Control {

	/**
	* Eingangsgrößen.
	*/
	final private Value[] input_values;

	/**
	* Ausgangsgrößen.
	*/
	final private Value[] output_values;

	/**
	* Modell des Umsetzers durch verschiedene logische Verknuepfungen.
	*/
	private UmsetzerModell modell;

	/**
	* Dialog zur Konfiguration des Umsetzers.
	*/
	final private UmsetzerConfig config_dialog;

	private UmsetzerThread thread = null;
	JMenuItem menu_item_view = null;
	ActionListener menuListener;
	
	/**
	* Gibt den Plotter des Umsetzer-Threads zurueck.
	* @return UmsetzerPlotter-Objekt.
	*/
	public UmsetzerPlotter get_plotter(){
		return thread.getPlotter();
	}
	
	/**
	* Kopieren der Controller ist erlaubt.
	* @return  Falls Kopieren erlaubt TRUE, sonst FALSE.
	*/
	@Override
	public boolean isCopyAble(){
		return true;
	}


	/**
	* Resetet Wert an Eingang <b>input_number</b>.
	* @param input_number  Nummer des Abgriffs.
	*/
	@Override
	public void resetValue(int input_number) {

		//Gueltig input_number zwischen 0 und Anzahl der Eingaenge:
		if(input_number>=0 && input_number < input_values.length){

			Value input = input_values[input_number];

			input.setDigital();
			input.setUnit("V");
			input.setMin(0);
			input.setMax(5);
			input.setValue(0);
		}
	}

	/**
	* Konstruktor des Umsetzerobjekts.
	*/
	public Umsetzer(){

		setNumberOfInputs(5);
		setNumberOfOutputs(6);
		this.input_values = new Value[this.getNumberOfInput()];

		for(int i = 0; i < this.getNumberOfInput(); i++){
			this.input_values[i] = new Value();
		}

		this.output_values = new Value[this.getNumberOfOutput()];

		for(int i = 0; i < this.getNumberOfOutput(); i++){
			this.output_values[i] = new Value();
		}

		modell = new UmsetzerModell();
		thread = new UmsetzerThread(this);
		config_dialog = new UmsetzerConfig(null,true);

		this.setName("Umsetzer");

		//Input:
	  this.setNameOfInputs(0, "1M1");
	  this.setNameOfInputs(1, "2M1");
	  this.setNameOfInputs(2, "2M2");
	  this.setNameOfInputs(3, "3M1");
	  this.setNameOfInputs(4, "3M2");

	  //Output:
	  this.setNameOfOutputs(0, "1B1");
	  this.setNameOfOutputs(1, "1B2");
	  this.setNameOfOutputs(2, "2B1");
	  this.setNameOfOutputs(3, "3B1");
	  this.setNameOfOutputs(4, "3B2");
	  this.setNameOfOutputs(5, "B4");

		for(int i = 0; i < this.getNumberOfInput(); i++){
			this.input_values[i].setDev(this.getName());
			this.input_values[i].setUnit("V");
			this.input_values[i].setName(this.getNameOfInputs(i));
			this.input_values[i].setMax(5);
			this.input_values[i].setMin(0);
			this.input_values[i].setValue(0);
			this.input_values[i].setDigital();

		}

		for(int i = 0; i < this.getNumberOfOutput(); i++){
			this.output_values[i].setDev(this.getName());
			this.output_values[i].setUnit("V");
			this.output_values[i].setName(this.getNameOfOutputs(i));
			this.output_values[i].setMax(5);
			this.output_values[i].setMin(0);
			this.output_values[i].setValue(0);
			this.output_values[i].setDigital();
		}

		this.setWidth(60);
		this.setHeight(126);
		JMenuItem menu_item;
		this.getPopupMenu().add(menu_item = new JMenuItem("Zurücksetzen"));
		menuListener = new ActionListener(){
			@Override
			public void actionPerformed(final ActionEvent event) {
				if (event.getActionCommand().compareTo("Zurücksetzen") == 0){
					modell.reset();
				}
			}
		};

		menu_item.addActionListener(menuListener);

		this.getPopupMenu().add(menu_item_view = new JMenuItem("Modell ausblenden"),2);
		menuListener = new ActionListener(){
				@Override
				public void actionPerformed(final ActionEvent event) {
					if (event.getActionCommand().compareTo("Modell ausblenden") == 0){
						thread.getPlotter().setVisible(false);
						menu_item_view.setText("Modell einblenden");

					}

					if (event.getActionCommand().compareTo("Modell einblenden") == 0){
						thread.getPlotter().setVisible(true);
						menu_item_view.setText("Modell ausblenden");

					}
				}
			};

		menu_item_view.addActionListener(menuListener);

	}

	/**
	* Liest detaillierte Informationen ueber Wert an Eingang <b>in</b> beziehungsweise Ausgang <b>out</b>.
	* @param in   Nummer des Eingangs oder -1.
	* @param out  Nummer des Ausgangs oder -1.
	* @return     Beschreibende Informationen als {@link observer.Value}.
	*/
	@Override
	public Value getObserverValueDetail(final int in, final int out){

		if(in >= 0 && out >= 0){
			//Fehler?
			return null;
		}

		if(out >= 0 && out < this.getNumberOfOutput()){

			return this.output_values[out];

		}else if(in >= 0 && in < this.getNumberOfInput()){

			return this.input_values[in];
		}

		//Fehler!?
		return null;
	}

	@Override
	public void closePlotter(){

  	thread.getPlotter().setVisible(false);
  	thread.close();

  }


	/**
	* Click einer Maustaste in Element.
	* @param evt  {@link java.awt.event.MouseEvent} Informationen ueber Mausevent.
	*/
	@Override
	public void pressedMouseDetailObject(final MouseEvent evt){}

	/**
	* Mousebutton losgelassen.
	* @param evt Informationen ueber Mausevent.
	*/
	@Override
	public void releasedMouseDetailObject(final MouseEvent evt){}

	/**
	* Wenn Taste gedrückt and gelesen wird.
	* @param evt  Informationen ueber Tastenevent.
	*/
	@Override
	public void keyTypedDetailObject(final KeyEvent evt){}

	/**
	* Wenn Taste losgelassen wird.
	* @param evt  Informationen ueber Tastenevent.
	*/
	@Override
	public void keyReleasedDetailObject(final KeyEvent evt){}

	/**
	* Liefert Typ des Controls.
	* @return  Typ des Controls als <b>String<b>.
	*/
	@Override
	public String getType(){
		return "modelle.umsetzer";
	}

	/**
	* Zentrales Logikobjekt des Umsetzers liefern.
	* @return  UmsetzerModell
	*/
	public UmsetzerModell get_modell(){
		return modell;
	}

	@Override
	public void setAllParameterAsXml(final Element eElement) {

		this.setId(eElement.getAttribute("id"));
		this.setName(xml_tool.XMLElementToString(eElement, "name"));

		//Namen der Werte neu setzen (Dopplung), falls diese nun anderst heisst
		for(int i = 0; i < this.getNumberOfInput(); i++){
			this.input_values[i].setDev(this.getName() );
		}

		for(int i = 0; i < this.getNumberOfOutput(); i++){
			this.output_values[i].setDev(this.getName() );
		}

		this.setPosition(Integer.valueOf(eElement.getElementsByTagName("pos_x").item(0).getChildNodes().item(0).getNodeValue()),
						 Integer.valueOf(eElement.getElementsByTagName("pos_y").item(0).getChildNodes().item(0).getNodeValue()));
	}

	@Override
	public void getAllParameterAsXml(final Document xml_doc, final Element xml_data) {

		Element control = xml_doc.createElement("control");
		xml_data.appendChild(control);

		//Id und Typ setzen
		Attr attr_type = xml_doc.createAttribute("type");
		attr_type.setValue(this.getType());
		control.setAttributeNode(attr_type);

		Attr attr_id = xml_doc.createAttribute("id");
		attr_id.setValue(this.getId());
		control.setAttributeNode(attr_id);

		//Namen hinzufuegen
		Element name = xml_doc.createElement("name");
		name.appendChild(xml_doc.createTextNode(this.getName()));
		control.appendChild(name);

		//position
		Element pos_x = xml_doc.createElement("pos_x");
		pos_x.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosX())));
		control.appendChild(pos_x);

		Element pos_y = xml_doc.createElement("pos_y");
		pos_y.appendChild(xml_doc.createTextNode(String.valueOf(this.getPosY())));
		control.appendChild(pos_y);

	}


	/**
	* Muss Wert an Ausgang <b>output_number</b> ermitteln.
	* @param output_number Nummer des Ausgang, dessen Wert ermittelt werden soll.
	* @return Wert; bei ungueltiger Nummer der Wert an Ausgang 0.
	* @see observer.Value
	*/
	@Override
	public Value getValue(final int output_number) {

		this.calcControl();

		//Gueltig output_number zwischen 0 und Anzahl der Ausgaenge:
		if(output_number >= 0 && output_number < this.getNumberOfOutput()){
			return this.output_values[output_number];

		}else{
			return this.output_values[0];
		}
	}

	/**
	* Muss Wert setzen, ermitteln.
	* @param input_number Nummer des Eingang, dessen Wert gesetzt wird.
	* @param value        Wert als {@link observer.Value}.
	*/
	@Override
	public void setValue(final int input_number, final Value value) {

		//Gueltig input_number zwischen 0 und Anzahl der Eingaenge:
		if(input_number >= 0 && input_number < this.input_values.length){
			this.input_values[input_number].setValue(value.getValue());
		}
	}

	/**
	*	Berechnet Ausgangsgroessen des Umsetzers.
	*/
	@Override
	public void calcControl() {

		//G1
		if(this.input_values[0].getValue()  > 2.4 ){
			modell.setG1(true);

		}else if(this.input_values[0].getValue() < 0.8){
			modell.setG1(false);
		}

		//G3a
		if(this.input_values[1].getValue()  > 2.4 ){
			modell.setG3a(true);

		}else if(this.input_values[1].getValue() < 0.8){
			modell.setG3a(false);
		}

		//G3b
		if(this.input_values[2].getValue()  > 2.4 ){
			modell.setG3b(true);

		}else if(this.input_values[2].getValue() < 0.8){
			modell.setG3b(false);
		}

		//G2a
		if(this.input_values[3].getValue()  > 2.4 ){
			modell.setG2a(true);

		}else if(this.input_values[3].getValue() < 0.8){
			modell.setG2a(false);
		}

		//G2b
		if(this.input_values[4].getValue()  > 2.4 ){
			modell.setG2b(true);

		}else if(this.input_values[4].getValue() < 0.8){
			modell.setG2b(false);
		}

		//Logik in Modell durchrechnen lassen   
		modell.calc();
		//neue Werte Modell uebernehmen
		if(modell.getB3b()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[0].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[0].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[0].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[0].setValue(0);

		}

		if(modell.getB3a()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[1].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[1].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[1].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[1].setValue(0);

		}

		if(modell.getB1()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[2].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[2].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[2].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[2].setValue(0);

		}

		if(modell.getB4a()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[3].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[3].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[3].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[3].setValue(0);

		}

		if(modell.getB4b()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[4].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[4].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[4].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[4].setValue(0);

		}

		if(modell.getB2()){

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[5].getValue() < 0.8){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[5].setValue(5);

		}else{

			//Reset der Messeinrichtung, falls compl. von Signal
			if(output_values[5].getValue() > 2){
				((Panel)this.getParent()).resetDesktop();
			}

			this.output_values[5].setValue(0);

		}
	}


	/**
	* Dialog Konfiguration Modelle.
	* @param event Event, das den Dialog hervorruft.
	*/
	@Override
	public void configurateElement(final ActionEvent event) {

		config_dialog.setLocation(MouseInfo.getPointerInfo().getLocation().x, MouseInfo.getPointerInfo().getLocation().y);
		config_dialog.setDevice(this.getName());

		//Momentanen Hashwert abspeichern
		final int hash_code = config_dialog.hash();

		//Dialog ist Modal, deshalb muss nach dem setVisible(true)
		//die Verarbeitung gestopt werden bis der Dialog beendet wird
		this.config_dialog.setVisible(true);

		//Eingaben uebernehmen
		if(this.config_dialog.getDialogClosedByOkay()){

			boolean modell_reset = false;

			this.setName(this.config_dialog.getDevice());

			for(int i = 0; i < this.getNumberOfInput(); i++){
				this.input_values[i].setDev(this.getName());
			}

			for(int i = 0; i < this.getNumberOfOutput(); i++){
				this.output_values[i].setDev(this.getName());
			}

			//Bei Aenderungen im aktuellen Setup Projekt als geaendert markieren
			if(hash_code != this.config_dialog.hash()){

				this.setConfChange();
			}

			if(modell_reset){
				this.modell.reset();
			}
		}
	}

	/**
	* Muss dem Logiccontroller mitteilen, ob noch ein zusaetzliches Fenster vorhanden ist.
	*
	* @return  Falls zusaetzliches Fenster vorhanden TRUE, sonst FALSE.
	*/
	@Override
	public boolean isAdditionalFrame() {
		return true;
	}

	/**
	* Ermoeglicht Zeichnen von Linien, Rechtecken in Controller; wird beim Zeichnen aufgerufen.
	* @param g Objekt, zum zeichnen
	*/
	@Override
	public void drawDetailObject(final Graphics2D g){}

	/**
	* Muss durch Mausklick veranlasstes Event behandeln.
	* @param evt Informationen ueber Mausevent.
	*/
	@Override
	public void clickMouseDetailObject(final MouseEvent evt){}

	/**
	* Muss durch Maus aufgerufene Methoden des Controller behandeln.
	* @param evt  Informationen ueber Mausevent.
	*/
	@Override
	public void draggMouseDetailObject(final MouseEvent evt){}

	/**
	* Muss durch Mausrad veranlasstes Event behandeln.
	* @param evt  Informationen ueber Mausevent.
	*/
	@Override
	public void mouseWheelMovedDetailObject(final MouseWheelEvent evt){}

	@Override
	public void exitedMouseDetailObject(final MouseEvent evt){}


		/**
		* Wenn Taste gedrückt wurde.
		* @param evt  Informationen ueber Tastenevent.
		*/
	@Override
	public void keyPressedDetailObject(final KeyEvent evt){}

}
