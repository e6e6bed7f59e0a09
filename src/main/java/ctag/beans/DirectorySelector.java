package ctag.beans;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeSupport;
import java.io.File;

/**
 * Dialog with a DirectoryChoosePanel and a bottom bar of OK, Cancel, "Make new" and a field naming
 * the directory to create. getSelected is true only when closed with OK since the last show();
 * getPath gives the panel's path.
 */
public class DirectorySelector extends Dialog implements ActionListener,
		WindowListener {
	private Button ivjButton2 = null;
	private Panel ivjContentsPane = null;
	private Panel ivjPanel1 = null;
	/**
	 * Transient and created lazily by getPropertyChange, so it is rebuilt after deserialization.
	 */
	protected transient PropertyChangeSupport propertyChange;
	private Button ivjNewButton = null;
	private TextField ivjTextField1 = null;
	private Button ivjOkButton = null;
	// Used to track whether a new directory was selected or the dialog was cancelled.
	private boolean fieldSelected = false;
	private DirectoryChoosePanel ivjDirectoryChoosePanel = null;

/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public DirectorySelector(Frame owner, String title) {
	super(owner, title);
	initialize();
	// initialize sets the default title, so the caller's title is set again afterwards;
	// constructors without a title keep the default.
	setTitle(title);
}
/**
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public DirectorySelector(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
	setTitle(title);
}
/**
 * @param owner java.awt.Frame
 */
public DirectorySelector(Frame owner) {
	super(owner);
	initialize();
}
/**
 * @param parent java.awt.Frame
 * @param modal boolean
 */
public DirectorySelector(Frame parent, boolean modal) {
	super(parent, modal);
	initialize();
}
/**
 * Method to handle events for the ActionListener interface.
 * 
 * @param e
 *            java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	// OK disposes first and then records the selection and path; both run within this one event,
	// so a caller waiting on a modal show() sees them set. Cancel and window closing only dispose.
	if (e.getSource() == getOkButton())
		connEtoM1(e);
	if (e.getSource() == getButton2())
		connEtoM2(e);
	if (e.getSource() == getOkButton())
		connEtoC2(e);
	if (e.getSource() == getNewButton())
		connEtoC3(e);
}
/**
 * Adds a PropertyChangeListener to the listener list. The listener is registered
 * for property changes. 
 * @param l the PropertyChangeListener to be added
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
	getPropertyChange().addPropertyChangeListener(l);
}
/**
 * connEtoC1:  (DirectorySelector.window.windowClosing(java.awt.event.WindowEvent) --> DirectorySelector.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (OkButton.action. --> DirectorySelector.okButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.okButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (NewButton.action. --> DirectorySelector.newButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.newButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM1:  (OkButton.action. --> DirectorySelector.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoM2:  (Button2.action. --> DirectorySelector.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM2(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Support firing property changes.  This method can be called
 * when there is a change in a property value that needs to be fired
 * to listeners.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Return the Button2 property value.
 * @return java.awt.Button
 */
private Button getButton2() {
	if (ivjButton2 == null) {
		try {
			ivjButton2 = new java.awt.Button();
			ivjButton2.setName("Button2");
			ivjButton2.setLabel("Cancel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton2;
}
/**
 * Return the ContentsPane property value.
 * @return java.awt.Panel
 */
private Panel getContentsPane() {
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			// The recursive call is safe because the field is already assigned, so it returns the
			// panel under construction.
			getContentsPane().add(getDirectoryChoosePanel(), "Center");
			getContentsPane().add(getPanel1(), "South");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjContentsPane;
}
/**
 * Return the DirectoryChoosePanel property value.
 * @return ctag.beans.DirectoryChoosePanel
 */
private DirectoryChoosePanel getDirectoryChoosePanel() {
	if (ivjDirectoryChoosePanel == null) {
		try {
			ivjDirectoryChoosePanel = new ctag.beans.DirectoryChoosePanel();
			ivjDirectoryChoosePanel.setName("DirectoryChoosePanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDirectoryChoosePanel;
}
/**
 * Return the NewButton property value.
 * @return java.awt.Button
 */
private Button getNewButton() {
	if (ivjNewButton == null) {
		try {
			ivjNewButton = new java.awt.Button();
			ivjNewButton.setName("NewButton");
			ivjNewButton.setLabel("Make new");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNewButton;
}
/**
 * Return the OkButton property value.
 * @return java.awt.Button
 */
private Button getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new java.awt.Button();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	java.awt.GridBagConstraints constraintsButton = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsButton2 = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsNewButton = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsTextField1 = new java.awt.GridBagConstraints();
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new java.awt.GridBagLayout());

			constraintsButton.gridx = 0;
			constraintsButton.gridy = 0;
			constraintsButton.gridwidth = 1;
			constraintsButton.gridheight = 1;
			constraintsButton.anchor = java.awt.GridBagConstraints.WEST;
			constraintsButton.weightx = 0.0;
			constraintsButton.weighty = 0.0;
			getPanel1().add(getOkButton(), constraintsButton);

			constraintsButton2.gridx = 1;
			constraintsButton2.gridy = 0;
			constraintsButton2.gridwidth = 1;
			constraintsButton2.gridheight = 1;
			constraintsButton2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsButton2.weightx = 0.0;
			constraintsButton2.weighty = 0.0;
			getPanel1().add(getButton2(), constraintsButton2);

			constraintsNewButton.gridx = 2;
			constraintsNewButton.gridy = 0;
			constraintsNewButton.gridwidth = 1;
			constraintsNewButton.gridheight = 1;
			constraintsNewButton.anchor = java.awt.GridBagConstraints.EAST;
			// Extra width goes to "Make new" and the text field in a 1:2 ratio; OK and Cancel keep
			// their preferred width.
			constraintsNewButton.weightx = 1.0;
			constraintsNewButton.weighty = 0.0;
			getPanel1().add(getNewButton(), constraintsNewButton);

			constraintsTextField1.gridx = 3;
			constraintsTextField1.gridy = 0;
			constraintsTextField1.gridwidth = 1;
			constraintsTextField1.gridheight = 1;
			constraintsTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextField1.anchor = java.awt.GridBagConstraints.EAST;
			constraintsTextField1.weightx = 2.0;
			constraintsTextField1.weighty = 0.0;
			getPanel1().add(getTextField1(), constraintsTextField1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * getter method for the selected path.  Just delegates to the DirectoryChoosePanel.
 */
public java.io.File getPath() {
	return getDirectoryChoosePanel().getPath();
}
/**
 * Returns the property change support object.  This is used to fire
 * property change events.
 */
protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}
/**
 * Returns whether the dialog was closed with OK.
 */
public boolean getSelected() {
	return fieldSelected;
}
/**
 * Return the TextField1 property value.
 * @return java.awt.TextField
 */
private TextField getTextField1() {
	if (ivjTextField1 == null) {
		try {
			ivjTextField1 = new java.awt.TextField();
			ivjTextField1.setName("TextField1");
			ivjTextField1.setColumns(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField1;
}
/**
 * @param e
 *            java.lang.Throwable
 */
private void handleException(Throwable e) {
}
private void initConnections() {
	addWindowListener(this);
	getOkButton().addActionListener(this);
	getButton2().addActionListener(this);
	getNewButton().addActionListener(this);
}
private void initialize() {
		setName("DirectorySelector");
		setLayout(new java.awt.BorderLayout());
		setSize(426, 240);
		setTitle("Select a Directory");
		add(getContentsPane(), "Center");
		initConnections();
	}
/**
 * Starts the application.
 * 
 * @param args
 *            an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		DirectorySelector aDirectorySelector;
		aDirectorySelector = new DirectorySelector(new java.awt.Frame());
		aDirectorySelector.setModal(true);
		// The window-closer class is optional; if it cannot be loaded the error is ignored and
		// windowClosing still disposes the dialog.
		try {
			Class aWindowCloserClass = Class
					.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class acl[] = new Class[1];
			acl[0] = java.awt.Window.class;
			java.lang.reflect.Constructor aCtor = aWindowCloserClass
					.getConstructor(acl);
			Object arglist[] = new Object[1];
			arglist[0] = aDirectorySelector;
			aCtor.newInstance(arglist);
		} catch (java.lang.Throwable ivjExc) {
		}
		aDirectorySelector.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * Make new button action method.  This method makes a new directory under the
 * currently selected path, named by the value of the textfield to the
 * immediate right of the button.
 */
public void newButton_ActionPerformed(ActionEvent event) {
	String newDirName = getTextField1().getText();
	// An empty name creates nothing. If mkdir fails, e.g. the directory exists or the parent is
	// missing, the name stays in the field; the list is refreshed either way.
	if (newDirName.length() > 0){
		File newDir = new File(getDirectoryChoosePanel().getPath(), newDirName);
		if (newDir.mkdir())
			getTextField1().setText("");
	}
	
	getDirectoryChoosePanel().refresh();
}
public void okButton_ActionPerformed(ActionEvent event) {
	// Setting the flag indicates that the dialog was not cancelled, but the
	// OK button was pressed.
	setSelected(true);
	
	// The panel's own path is set again, so old and new values are equal and PropertyChangeSupport
	// delivers no "path" event from here; the "selected" change is what listeners receive.
	setPath(getDirectoryChoosePanel().getPath());
}
/**
 * Removes a PropertyChangeListener from the listener list. This removes a PropertyChangeListener
 * that was registered for all properties. 
 * @param l the PropertyChangeListener to be removed
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
	getPropertyChange().removePropertyChangeListener(l);
}
/**
 * setter method for the selected path.  This method simply delegates the
 * task to the directory chooser panel.
 */
public void setPath(java.io.File newpath) {
	// Read before delegating so the event carries the previous value.
	java.io.File oldpath = getPath();
	
	getDirectoryChoosePanel().setPath(newpath);
	
	firePropertyChange("path", oldpath, newpath);
}
/**
 * Sets the flag to indicate whether the dialog was cancelled or a new directory selected.
 * If the flag is set, the dialog was not cancelled, if unset, it was cancelled.
 *  
 */
private void setSelected(boolean value) {
	boolean oldSelected = fieldSelected;
	fieldSelected = value;
	
	// PropertyChangeSupport skips equal values, so pressing OK twice without show() in between
	// fires only once.
	firePropertyChange("selected", new Boolean(oldSelected), new Boolean(value));
}
/**
 * Resets the selected flag and shows the dialog.
 */
public void show() {
	// Reset directly with no event, so a dialog cancelled after an earlier OK reports false;
	// listeners still last saw true, and the next OK fires false to true.
	fieldSelected = false;

	super.show();
}
public void windowActivated(WindowEvent winEvent) {
}
public void windowClosed(WindowEvent winEvent) {
}
public void windowClosing(WindowEvent winEvent) {
	// Only closing events from this dialog dispose it.
	if (winEvent.getSource() == this) {
		connEtoC1(winEvent);
	}
}
public void windowDeactivated(WindowEvent winEvent) {
}
public void windowDeiconified(WindowEvent winEvent) {
}
public void windowIconified(WindowEvent winEvent) {
}
public void windowOpened(WindowEvent winEvent) {
}
}
