package ctag.output;

import ctag.input.buttons.NoButton;
import ctag.input.buttons.YesButton;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeListener;

/**
 * Yes/no dialog; the answer is kept in the "state" property.
 */
public class MsgBox extends Dialog implements ActionListener, WindowListener
{

	/**
	 * Parts are created lazily by their getters, so any getter may be called before initialize().
	 */
	private Panel ivjContentsPane = null;
	private NlsLabel ivjNlsLabel = null;
	private NoButton ivjNoButton = null;
	private YesButton ivjYesButton = null;
	/**
	 * The Event to be fired for this JavaBean.
	 */
	protected transient java.beans.PropertyChangeSupport propertyChange;
	/**
	 * The value of the field.
	 */
	private boolean fieldState = false;
	
	
	
	
/**
 * MsgBox constructor.
 */
public MsgBox( Frame parent ) 
{
	super( parent );
	
	initialize();
}

/**
 * MsgBox constructor.
 */
public MsgBox( Frame parent, boolean modal ) 
{
	super( parent, modal );
	
	initialize();
}


/**
 * MsgBox constructor.
 */
public MsgBox( Frame parent, String title ) 
{
	super( parent, title );
	
	initialize();
}


/**
 * MsgBox constructor.
 */
public MsgBox( Frame parent, String title, String msg, boolean modal ) 
{
	super( parent, title, modal );

	// This runs before initialize(). The lazy getter creates the label with its default text,
	// which is replaced here, and initialize() then reuses the same label.
	getNlsLabel().setText( msg );	
	
	initialize();
}


/**
 * actionPerformed.
 * @param arg1 java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent arg1)
{
	// The state is set before either button disposes the dialog. Listeners and a caller of a modal
	// setVisible(true) therefore see the answer once the dialog is gone.
	if (arg1.getSource() == getYesButton()) 
		connEtoM3(arg1);
	if (arg1.getSource() == getNoButton()) 
		connEtoM4(arg1);
	if (arg1.getSource() == getNoButton()) 
		connEtoM1(arg1);
	if (arg1.getSource() == getYesButton()) 
		connEtoM2(arg1);
}


/**
 * Adds a PropertyChangeListener to the listener list.
 *
 * @param listener java.beans.PropertyChangeListener
 * @see #removePropertyChangeListener
 */
public synchronized void addPropertyChangeListener(
	java.beans.PropertyChangeListener listener) 
{
	getPropertyChange().addPropertyChangeListener(listener);
}


/**
 * connEtoC1:  (MsgBox.window.windowClosing(java.awt.event.WindowEvent) --> MsgBox.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(java.awt.event.WindowEvent arg1) 
{
	try 
	{
		// Closing the window sets no state, so getState() keeps its previous value, which is false
		// if no button was pressed.
		dispose();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}


/**
 * connEtoM1:  (NoButton.action.actionPerformed(ActionEvent) --> MsgBox.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) 
{
	try 
	{
		dispose();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}


/**
 * connEtoM2:  (YesButton.action.actionPerformed(ActionEvent) --> MsgBox.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM2(java.awt.event.ActionEvent arg1) 
{
	try 
	{
		dispose();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}


/**
 * connEtoM3:  (YesButton.action.actionPerformed(java.awt.event.ActionEvent) --> MsgBox.setState(true))
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM3(java.awt.event.ActionEvent arg1) 
{
	try 
	{
		setState( true );
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}


/**
 * connEtoM4:  (NoButton.action.actionPerformed(java.awt.event.ActionEvent) --> MsgBox.setState(false))
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM4(java.awt.event.ActionEvent arg1) 
{
	try 
	{
		setState( false );
	} 
	catch (java.lang.Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
}


/**
 * Fires a property change event.
 * No event will be fired if the old and the new value are equal and not null.
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) 
{
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}


/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private java.awt.Panel getContentsPane() 
{
	// New constraints are built on every call, but they are used only when the pane is first
	// created.
	GridBagConstraints    constraintsNlsLabel;
	GridBagConstraints    constraintsYesButton;
	GridBagConstraints    constraintsNoButton;
	
	
	constraintsNlsLabel   = new GridBagConstraints();
	constraintsYesButton = new GridBagConstraints();
	constraintsNoButton   = new GridBagConstraints();


	if (ivjContentsPane == null) 
	{
		try 
		{
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.GridBagLayout());
			
			constraintsNlsLabel.gridx      = 0;
			constraintsNlsLabel.gridy      = 0;
			// The message spans both columns, above the two buttons.
			constraintsNlsLabel.gridwidth  = 2;
			constraintsNlsLabel.gridheight = 1;
			constraintsNlsLabel.fill       = GridBagConstraints.HORIZONTAL;
			constraintsNlsLabel.anchor     = GridBagConstraints.CENTER;
			constraintsNlsLabel.weightx    = 1.0;
			constraintsNlsLabel.weighty    = 1.0;
			// The recursive getContentsPane() call returns the pane assigned above instead of
			// creating another one, so the field must be set before any add().
			getContentsPane().add( this.getNlsLabel(), constraintsNlsLabel );
			
			
			constraintsYesButton.gridx      = 0;
			constraintsYesButton.gridy      = 1;
			constraintsYesButton.gridwidth  = 1;
			constraintsYesButton.gridheight = 1;
			constraintsYesButton.anchor     = GridBagConstraints.CENTER;
			constraintsYesButton.weightx    = 1.0;
			constraintsYesButton.weighty    = 1.0;
			// Widens each button by 50 pixels beyond its preferred width.
			constraintsYesButton.ipadx      = 50;
			getContentsPane().add( this.getYesButton(), constraintsYesButton );

			
			constraintsNoButton.gridx      = 1;
			constraintsNoButton.gridy      = 1;
			constraintsNoButton.gridwidth  = 1;
			constraintsNoButton.gridheight = 1;
			constraintsNoButton.anchor     = GridBagConstraints.CENTER;
			constraintsNoButton.weightx    = 1.0;
			constraintsNoButton.weighty    = 1.0;
			constraintsNoButton.ipadx      = 50;
			getContentsPane().add( this.getNoButton(), constraintsNoButton );

		} 
		catch (java.lang.Throwable e ) 
		{
			// Unlike the other getters, this prints the failure before the exception is ignored.
			e.printStackTrace();			// Display the stack trace.
			handleException(e);
		}
	}
	
	
	return ivjContentsPane;
}


/**
 * Return the NlsLabel property value.
 * @return NlsLabel
 */
private NlsLabel getNlsLabel() {
	if (ivjNlsLabel == null) {
		try {
			ivjNlsLabel = new NlsLabel();
			ivjNlsLabel.setName("NlsLabel");
			ivjNlsLabel.setAlignment(java.awt.Label.CENTER);
			ivjNlsLabel.setText("Are you sure?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNlsLabel;
}


/**
 * Return the NoButton property value.
 * @return NoButton
 */
private NoButton getNoButton() {
	if (ivjNoButton == null) {
		try {
			ivjNoButton = new NoButton();
			ivjNoButton.setName("NoButton");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNoButton;
}


/**
 * Access method for the propertyChange property.
 * 
 * @return the current value of the propertyChange property
 */
protected java.beans.PropertyChangeSupport getPropertyChange() {
	// The support field is transient and is null after deserialization, so it is created on first
	// use.
	if (propertyChange == null) 
	{
		propertyChange = new java.beans.PropertyChangeSupport(this);
	};
	
	return propertyChange;
}


/**
 * Getter for property state.
 * @return boolean
 */
public boolean getState() 
{
	return fieldState;
}


/**
 * Return the YesButton property value.
 * @return YesButton
 */
private YesButton getYesButton() {
	if (ivjYesButton == null) {
		try {
			ivjYesButton = new YesButton();
			ivjYesButton.setName("YesButton");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjYesButton;
}


/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) 
{
}


/**
 * initConnections.
 */
private void initConnections() 
{
	// The dialog listens to itself so that the close box disposes it.
	this.addWindowListener(this);

	getYesButton().addActionListener(this);
	
	getNoButton().addActionListener(this);
}


/**
 * Initializes the class.
 */
private void initialize() 
{
	this.setName( "MsgBox" );
	this.setLayout(new java.awt.BorderLayout());
	this.setSize(294, 144);
	this.setResizable(false);
	
	this.add(this.getContentsPane(), "Center");
	this.initConnections();
}


/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	try 
	{
		MsgBox aMsgBox = new MsgBox( new java.awt.Frame(), "test1", "test2", true );
		// The four-argument constructor has already set modality, so setVisible below blocks until
		// the dialog is disposed.
		aMsgBox.setModal( true );

		try 
		{
			// Loaded by reflection so this test runs whether or not that class is present.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aMsgBox };
			aCloserClass.getConstructor(parmTypes).newInstance(parms);
		} 
		catch (java.lang.Throwable exc) 
		{
			// the window closer is optional
		}
		aMsgBox.setVisible(true);
	} 
	catch (java.lang.Throwable exception) 
	{
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}


/**
 * propertyChange.
 * @param arg1 java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent arg1)
{
}


/**
 * Removes a PropertyChangeListener from the listener list.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) 
{
	getPropertyChange().removePropertyChangeListener(listener);
}


/**
 * Setter for property state.
 * @param fieldState boolean
 */
public void setState(boolean fieldState) 
{
	boolean oldValue = this.fieldState;
	this.fieldState = fieldState;
	// PropertyChangeSupport fires nothing when old and new are equal. Setting the same answer
	// twice notifies only once.
	firePropertyChange("state", new Boolean(oldValue), new Boolean(fieldState));
}


/**
 * windowActivated.
 * @param e java.awt.event.WindowEvent
 */
public void windowActivated(WindowEvent e)
{
}


/**
 * windowClosed.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosed(WindowEvent e)
{
}


/**
 * windowClosing.
 * @param e java.awt.event.WindowEvent
 */
public void windowClosing(WindowEvent e)
{
	if (e.getSource() == this) 
		connEtoC1(e);
}


/**
 * windowDeactivated.
 * @param e java.awt.event.WindowEvent
 */
public void windowDeactivated(WindowEvent e)
{
}


/**
 * windowDeiconified.
 * @param e java.awt.event.WindowEvent
 */
public void windowDeiconified(WindowEvent e)
{
}


/**
 * windowIconified.
 * @param e java.awt.event.WindowEvent
 */
public void windowIconified(WindowEvent e)
{
}


/**
 * windowOpened.
 * @param e java.awt.event.WindowEvent
 */
public void windowOpened(WindowEvent e)
{
}
}
