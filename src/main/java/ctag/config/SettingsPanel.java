/*
 * An AWT panel that lets the user pick a time zone, a display locale and a serial port, and writes
 * the picks to Settings when Save is pressed. Each child component is built lazily by its getter
 * and cached in a field; the constructor calls initialize, which lays the components out in a
 * GridBagLayout, registers the panel as the action listener of both buttons, fills the port list
 * and selects the stored port. On a button click, actionPerformed first runs the panel's own
 * handling and then forwards a plain EventObject to the listener chain held in the multicaster
 * field. Every step that can fail is wrapped so its Throwable goes to handleException, which
 * discards it.
 */
package ctag.config;

import ctag.input.Choice;
import ctag.input.buttons.CancelButton;
import ctag.input.buttons.SaveButton;
import ctag.output.CtagLabel;
import ctag.output.NlsLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Locale;
import java.util.TimeZone;

public class SettingsPanel extends Panel implements ActionListener {
	/**
	 * Each ivj field stays null until its getter first runs, and after that the getter returns the
	 * same instance.
	 */
	private CancelButton ivjCancelButton = null;
	private CtagLabel ivjCtagLabel = null;
	private CtagLabel ivjCtagLabel1 = null;
	private CtagLabel ivjCtagLabel2 = null;
	private Choice ivjLocaleChoice = null;
	private SaveButton ivjSaveButton = null;
	private Choice ivjSerialPortChoice = null;
	private Choice ivjTimeZoneChoice = null;

	/**
	 * Holds null when no listener is registered, the listener itself when there is one, or a
	 * SettingsPanelListenerEventMulticaster chain when there are several.
	 */
	protected transient ctag.config.SettingsPanelListener fieldSettingsPanelListenerEventMulticaster = null;
	private NlsLabel ivjNlsLabel1 = null;
	
/**
 * Standalone launcher. It loads a test frame class by reflection and falls back to a plain Frame
 * on any Throwable, such as the class not being on the classpath.
 */
public static void main(String[] args) {
	try{
		Frame frame;
		try	{
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable e) {
			frame = new Frame();
		}
		
		Component component = new SettingsPanel();
		frame.add("Center", component);
		// The component size comes from the setSize(390, 172) call in initialize, so the frame
		// opens at that size.
		frame.setSize(component.getSize());
		frame.setVisible(true);
	} catch (Throwable e) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		e.printStackTrace(System.out);
	}
}
/**
 * The source checks compare by identity, which works because each getter returns its cached
 * button. For Save, conn0 stores the settings before connEtoC3 notifies listeners, so listeners
 * see the saved values. For Cancel, processCancel runs before the cancel notification.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getSaveButton()) conn0(e);
	if (e.getSource() == getCancelButton()) conn1(e);
	if (e.getSource() == getCancelButton()) connEtoC2(e);
	if (e.getSource() == getSaveButton()) connEtoC3(e);
}
/**
 * Adds a listener for the save and cancel button actions.
 * @param listener ctag.config.SettingsPanelListener
 */
public void addSettingsPanelListener(SettingsPanelListener listener) {
	// When the chain is null, add returns the listener unwrapped. A null listener leaves the chain
	// unchanged.
	fieldSettingsPanelListenerEventMulticaster = ctag.config.SettingsPanelListenerEventMulticaster.add(fieldSettingsPanelListenerEventMulticaster, listener);
}
/**
 * The conn methods run their step in isolation. Because conn0 swallows any failure in processSave,
 * actionPerformed still calls connEtoC3, so listeners receive the save event even when storing
 * failed.
 */
private void conn0(ActionEvent arg1) {
	try {
		this.processSave();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void conn1(ActionEvent arg1) {
	try {
		this.processCancel();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(ActionEvent arg1) {
	try {
		// The event's source is this panel, not the button that was clicked.
		this.fireCancelButtonAction_actionPerformed(new EventObject(this));
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(ActionEvent arg1) {
	try {
		this.fireSaveButtonAction_actionPerformed(new EventObject(this));
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4() {
	try {
		this.fillComChoice();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the serial port choice with the available port names.
 */
private void fillComChoice() {
	// The empty array is replaced at once by the port names.
	String[] names = new String[0];
	names = ctag.comm.SimpleSerialPortx.getPortNames();
	// Clearing the list first means a repeated call replaces the entries instead of adding them
	// again.
	getSerialPortChoice().removeAll();
	for(int i=0; i<names.length; i++){
		getSerialPortChoice().add(names[i]);
	}
}
/**
 * @param e java.util.EventObject
 */
protected void fireCancelButtonAction_actionPerformed(java.util.EventObject e) {
	// With no listeners registered there is nothing to notify, and the early return avoids
	// dereferencing null.
	if (fieldSettingsPanelListenerEventMulticaster == null) {
		return;
	};
	fieldSettingsPanelListenerEventMulticaster.cancelButtonAction_actionPerformed(e);
}
/**
 * @param e java.util.EventObject
 */
protected void fireSaveButtonAction_actionPerformed(java.util.EventObject e) {
	if (fieldSettingsPanelListenerEventMulticaster == null) {
		return;
	};
	fieldSettingsPanelListenerEventMulticaster.saveButtonAction_actionPerformed(e);
}
/**
 * Return the CancelButton property value.
 * @return ctag.input.buttons.CancelButton
 */
private CancelButton getCancelButton() {
	// Lazy creation: if the constructor or a setter throws, the exception is discarded and the
	// field may remain null, so callers can receive null.
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new ctag.input.buttons.CancelButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setLabel("CancelButton1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the CtagLabel property value.
 * @return ctag.output.CtagLabel
 */
private CtagLabel getCtagLabel() {
	if (ivjCtagLabel == null) {
		try {
			ivjCtagLabel = new ctag.output.CtagLabel();
			ivjCtagLabel.setName("CtagLabel");
			ivjCtagLabel.setText("Language:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCtagLabel;
}
/**
 * Return the CtagLabel1 property value.
 * @return ctag.output.CtagLabel
 */
private CtagLabel getCtagLabel1() {
	if (ivjCtagLabel1 == null) {
		try {
			ivjCtagLabel1 = new ctag.output.CtagLabel();
			ivjCtagLabel1.setName("CtagLabel1");
			ivjCtagLabel1.setText("TimeZone:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCtagLabel1;
}
/**
 * Return the CtagLabel2 property value.
 * @return ctag.output.CtagLabel
 */
private CtagLabel getCtagLabel2() {
	if (ivjCtagLabel2 == null) {
		try {
			ivjCtagLabel2 = new ctag.output.CtagLabel();
			ivjCtagLabel2.setName("CtagLabel2");
			ivjCtagLabel2.setText("SerialPort:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCtagLabel2;
}
/**
 * Return the LocaleChoice property value.
 * @return ctag.input.Choice
 */
private Choice getLocaleChoice()
{
	if (ivjLocaleChoice == null)
	{
		try
		{
			ivjLocaleChoice = new ctag.input.Choice();
			ivjLocaleChoice.setName("LocaleChoice");
			
			// The entries are added in getAvailableLocales order, and processSave depends on that.
			// It maps the selected index back through a fresh getAvailableLocales call, because
			// the display texts can repeat across locales and cannot identify one by themselves.
			Locale[] locales = Locale.getAvailableLocales();

			Locale locale = Settings.getLocale();
			
			// If no available locale equals the stored one, pos stays 0 and the first entry is
			// selected. If the stored locale is at index 2, pos becomes 2 and the third entry is
			// selected.
			int pos = 0;

			for (int i = 0; i < locales.length; i++) 
			{
				ivjLocaleChoice.add(locales[i].getDisplayCountry()+
				" - "+locales[i].getDisplayLanguage());
			
				if (locale.equals(locales[i])) pos = i;			

			}

			ivjLocaleChoice.select(pos);

								
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjLocaleChoice;
}
/**
 * Return the NlsLabel1 property value.
 * @return ctag.output.NlsLabel
 */
private NlsLabel getNlsLabel1() {
	if (ivjNlsLabel1 == null) {
		try {
			ivjNlsLabel1 = new ctag.output.NlsLabel();
			ivjNlsLabel1.setName("NlsLabel1");
			ivjNlsLabel1.setAlignment(Label.CENTER);
			ivjNlsLabel1.setText("Restart the program to apply changed properties.");
			ivjNlsLabel1.setForeground(Color.red);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNlsLabel1;
}
/**
 * Return the SaveButton property value.
 * @return ctag.input.buttons.SaveButton
 */
private SaveButton getSaveButton() {
	if (ivjSaveButton == null) {
		try {
			ivjSaveButton = new ctag.input.buttons.SaveButton();
			ivjSaveButton.setName("SaveButton");
			ivjSaveButton.setLabel("SaveButton1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveButton;
}
/**
 * Return the SerialPortChoice property value.
 * @return ctag.input.Choice
 */
private Choice getSerialPortChoice() {
	if (ivjSerialPortChoice == null) {
		try {
			ivjSerialPortChoice = new ctag.input.Choice();
			ivjSerialPortChoice.setName("SerialPortChoice");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSerialPortChoice;
}
/**
 * Return the TimeZoneChoice property value.
 * @return ctag.input.Choice
 */
private Choice getTimeZoneChoice()
{
	if (ivjTimeZoneChoice == null)
	{
		try
		{
			ivjTimeZoneChoice = new ctag.input.Choice();

			ivjTimeZoneChoice.setName("TimeZoneChoice");

			// The IDs are shown verbatim so that processSave can pass the selected text straight
			// to TimeZone.getTimeZone.
			String[] ids = TimeZone.getAvailableIDs();

			int pos = 0;

			String id = Settings.getTimeZone().getID();

			for(int i=0; i<ids.length; i++)
			{
				ivjTimeZoneChoice.add(ids[i]);

				// The match is exact string equality on the ID. With no match, the first ID is
				// selected.
				if (id.equals(ids[i])) pos=i;			
			}

			ivjTimeZoneChoice.select(pos);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjTimeZoneChoice;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() {
	// Calling the getters here creates the buttons if they do not exist yet, so the listeners
	// attach to the same instances that actionPerformed compares against.
	getSaveButton().addActionListener(this);
	getCancelButton().addActionListener(this);
}
/**
 * Initialize the class.
 */
private void initialize()
{
	GridBagConstraints constraintsCtagLabel1 = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsCtagLabel = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsTimeZoneChoice = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsLocaleChoice = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsSaveButton = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsCancelButton = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsCtagLabel2 = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsSerialPortChoice = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsNlsLabel1 = new java.awt.GridBagConstraints();
	setName("SettingsPanel");
	setLayout(new GridBagLayout());
	// Grid plan: column 0 holds the labels and column 1 the choices. Row 0 is time zone, row 1
	// language, row 2 serial port, row 3 the buttons, and row 4 the notice spanning both columns.
	setSize(390, 172);

	constraintsCtagLabel1.gridx = 0;
	constraintsCtagLabel1.gridy = 0;
	constraintsCtagLabel1.gridwidth = 1;
	constraintsCtagLabel1.gridheight = 1;
	constraintsCtagLabel1.fill = GridBagConstraints.HORIZONTAL;
	constraintsCtagLabel1.anchor = GridBagConstraints.CENTER;
	constraintsCtagLabel1.weightx = 0;
	constraintsCtagLabel1.weighty = 1;
	constraintsCtagLabel1.insets = new Insets(3,3,3,3);
	add(getCtagLabel1(), constraintsCtagLabel1);

	constraintsCtagLabel.gridx = 0;
	constraintsCtagLabel.gridy = 1;
	constraintsCtagLabel.gridwidth = 1;
	constraintsCtagLabel.gridheight = 1;
	constraintsCtagLabel.fill = GridBagConstraints.HORIZONTAL;
	constraintsCtagLabel.anchor = GridBagConstraints.CENTER;
	constraintsCtagLabel.weightx = 0;
	constraintsCtagLabel.weighty = 1;
	constraintsCtagLabel.insets = new Insets(3,3,3,3);
	add(getCtagLabel(), constraintsCtagLabel);

	constraintsTimeZoneChoice.gridx = 1;
	constraintsTimeZoneChoice.gridy = 0;
	constraintsTimeZoneChoice.gridwidth = 1;
	constraintsTimeZoneChoice.gridheight = 1;
	constraintsTimeZoneChoice.fill = GridBagConstraints.HORIZONTAL;
	constraintsTimeZoneChoice.anchor = GridBagConstraints.CENTER;
	// weightx 1 on the column 1 cells gives that column all extra width, while the labels, at
	// weightx 0, keep their preferred width.
	constraintsTimeZoneChoice.weightx = 1;
	constraintsTimeZoneChoice.weighty = 1;
	constraintsTimeZoneChoice.insets = new Insets(0,0,0,3);
	add(getTimeZoneChoice(), constraintsTimeZoneChoice);

	constraintsLocaleChoice.gridx = 1;
	constraintsLocaleChoice.gridy = 1;
	constraintsLocaleChoice.gridwidth = 1;
	constraintsLocaleChoice.gridheight = 1;
	constraintsLocaleChoice.fill = GridBagConstraints.HORIZONTAL;
	constraintsLocaleChoice.anchor = GridBagConstraints.CENTER;
	constraintsLocaleChoice.weightx = 1;
	constraintsLocaleChoice.weighty = 1;
	constraintsLocaleChoice.insets = new Insets(0,0,0,3);
	add(getLocaleChoice(), constraintsLocaleChoice);

	// The buttons set no fill, so each keeps its preferred size and is centred in its cell.
	constraintsSaveButton.gridx = 0;
	constraintsSaveButton.gridy = 3;
	constraintsSaveButton.gridwidth = 1;
	constraintsSaveButton.gridheight = 1;
	constraintsSaveButton.anchor = GridBagConstraints.CENTER;
	constraintsSaveButton.weightx = 0;
	constraintsSaveButton.weighty = 1;
	add(getSaveButton(), constraintsSaveButton);

	constraintsCancelButton.gridx = 1;
	constraintsCancelButton.gridy = 3;
	constraintsCancelButton.gridwidth = 1;
	constraintsCancelButton.gridheight = 1;
	constraintsCancelButton.anchor = GridBagConstraints.CENTER;
	constraintsCancelButton.weightx = 1;
	constraintsCancelButton.weighty = 1;
	add(getCancelButton(), constraintsCancelButton);

	constraintsCtagLabel2.gridx = 0;
	constraintsCtagLabel2.gridy = 2;
	constraintsCtagLabel2.gridwidth = 1;
	constraintsCtagLabel2.gridheight = 1;
	constraintsCtagLabel2.fill = GridBagConstraints.HORIZONTAL;
	constraintsCtagLabel2.anchor = GridBagConstraints.CENTER;
	constraintsCtagLabel2.weightx = 0;
	constraintsCtagLabel2.weighty = 1;
	constraintsCtagLabel2.insets = new Insets(3,3,3,3);
	add(getCtagLabel2(), constraintsCtagLabel2);

	constraintsSerialPortChoice.gridx = 1;
	constraintsSerialPortChoice.gridy = 2;
	constraintsSerialPortChoice.gridwidth = 1;
	constraintsSerialPortChoice.gridheight = 1;
	constraintsSerialPortChoice.fill = GridBagConstraints.HORIZONTAL;
	constraintsSerialPortChoice.anchor = GridBagConstraints.CENTER;
	constraintsSerialPortChoice.weightx = 1;
	constraintsSerialPortChoice.weighty = 1;
	constraintsSerialPortChoice.insets = new Insets(0,0,0,3);
	add(getSerialPortChoice(), constraintsSerialPortChoice);

	constraintsNlsLabel1.gridx = 0;
	constraintsNlsLabel1.gridy = 4;
	// gridwidth 2 stretches the notice across both columns. Its weighty of 0 leaves extra height
	// to rows 0 to 3.
	constraintsNlsLabel1.gridwidth = 2;
	constraintsNlsLabel1.gridheight = 1;
	constraintsNlsLabel1.fill = GridBagConstraints.HORIZONTAL;
	constraintsNlsLabel1.anchor = GridBagConstraints.CENTER;
	constraintsNlsLabel1.weightx = 0;
	constraintsNlsLabel1.weighty = 0;
	constraintsNlsLabel1.insets = new Insets(0,3,0,0);
	add(getNlsLabel1(), constraintsNlsLabel1);
	// The order matters: the port list must be filled by connEtoC4 before the stored port can be
	// selected by name.
	initConnections();
	connEtoC4();
	getSerialPortChoice().select(Settings.getSerialPort());
}
/**
 * Cancel changes nothing in Settings. The choices keep whatever the user selected.
 */
private void processCancel() {}
/**
 * Stores the selected locale, time zone and serial port in the settings.
 */
private void processSave()
{
	// With no selection the index is -1 and the array access throws. conn0 then swallows the
	// exception, and nothing is stored or saved.
	int i = getLocaleChoice().getSelectedIndex();

	Locale[] locales = Locale.getAvailableLocales();

	Settings.setLocale(locales[i]);

	// TimeZone.getTimeZone returns GMT for an ID it does not recognise.
	Settings.setTimeZone(TimeZone.getTimeZone(getTimeZoneChoice().getSelectedItem()));

	Settings.setSerialPort(getSerialPortChoice().getSelectedItem());

	// The port type is always set to the same constant, whatever port is chosen.
	Settings.setSerialPortType(Settings.SUNX_SERIAL_PORT);

	// Persisting happens only after every setter above has succeeded. A failure in any of them
	// skips the save.
	Settings.save();
}
/**
 * Removes a listener for the save and cancel button actions.
 * @param listener ctag.config.SettingsPanelListener
 */
public void removeSettingsPanelListener(SettingsPanelListener listener) {
	// Removing a listener that is not in the chain returns the chain unchanged. Removing the only
	// listener leaves null.
	fieldSettingsPanelListenerEventMulticaster = ctag.config.SettingsPanelListenerEventMulticaster.remove(fieldSettingsPanelListenerEventMulticaster, listener);
}
/**
 * Constructs a new Panel instance
 */
public SettingsPanel() {
	super();
	// Construction builds the whole UI at once, so creating the panel reads the stored settings
	// and lists the serial ports.
	initialize();
}
}
