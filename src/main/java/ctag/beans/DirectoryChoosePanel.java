package ctag.beans;

import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FilenameFilter;

/**
 * A text field above a list for picking a directory. The list holds "..", the subdirectories of
 * the current path and the drives C: to F: that exist. Choosing from either control changes the
 * path, fires a "path" property change and forwards an action event whose command is the new
 * absolute path.
 */
public class DirectoryChoosePanel extends Panel implements ActionListener {
	private java.io.File path = null;
	private FilenameFilter directoryFilter = new DirectoryFilter(); // Filters
																	// out
																	// non-directories.
	private TextField ivjTextField = null;
	private List ivjList = null;
	private String drives[] = null;
	protected transient ActionListener aActionListener = null;

	// Fired when user selects path (list or text).
	protected transient PropertyChangeSupport propertyChange;

public DirectoryChoosePanel() {
	super();
	initialize();
}
/**
 * Method to handle events for the ActionListener interface.
 * 
 * @param e
 *            java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	// The list's action command is the chosen item text and the text field's is its typed text;
	// the handlers below read it that way.
	if (e.getSource() == getList())
		connEtoC1(e);
	if (e.getSource() == getTextField())
		connEtoC2(e);
	// Runs after the handlers, so the forwarded command already carries the updated path. The path
	// must be non-null here.
	if (aActionListener != null)
		aActionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, path.getAbsolutePath()));
}

/**
 * @param listener
 *            java.awt.event.ActionListener
 */
public void addActionListener(ActionListener listener) {
	// The multicaster chains listeners; with none registered yet it holds the added listener
	// alone.
	aActionListener = AWTEventMulticaster.add(aActionListener, listener);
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
 * connEtoC1:  (List.action. --> DirectoryChoosePanel.list_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		this.list_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		// handleException has an empty body, so a failing handler is dropped and actionPerformed
		// still forwards the event.
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (TextField.action. --> DirectoryChoosePanel.textField_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.textField_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Fills the list with the parent entry, the subdirectories of the current
 * path and the available drives.
 */
private void fillList() {
	getList().removeAll();
	
	// Always the first entry, even at a root, where choosing it leaves the path unchanged.
	getList().addItem("..");
	
	// list returns null when the path is not a readable directory; then only ".." and the drives
	// are shown.
	String files[] = path.list(directoryFilter);
	if (files != null) {
		for (int i = 0; i < files.length; i++) {
			getList().addItem(files[i]);
		}
	}
	// Only existing drives were stored, so the trailing slots of the four-slot array stay null.
	for (int i = 0; i < drives.length; i++) {
		if (drives[i] != null) {
			getList().addItem(drives[i]);
		}
	}
	
	getTextField().setText(path.getAbsolutePath());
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
 * Return the List property value.
 * @return java.awt.List
 */
private List getList() {
	if (ivjList == null) {
		try {
			ivjList = new java.awt.List();
			ivjList.setName("List");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjList;
}
/**
 * @return java.awt.Dimension
 */
public Dimension getMaximumSize() {
	return new Dimension(200, 300);
}
/**
 * @return java.awt.Dimension
 */
public Dimension getMinimumSize() {
	return new Dimension(290, 300);
}
/**
 * Returns the path property.
 * @return the selected path
 */
public java.io.File getPath() {
	return path;
}
/**
 * @return java.awt.Dimension
 */
public Dimension getPreferredSize() {
	return new Dimension(200, 300);
}
/**
 * Returns the property change support object.  This is used to fire
 * property change events.
 */
protected PropertyChangeSupport getPropertyChange() {
	// Created lazily; being transient, it is also rebuilt this way after deserialization.
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}
/**
 * Return the TextField property value.
 * @return java.awt.TextField
 */
private TextField getTextField() {
	if (ivjTextField == null) {
		try {
			ivjTextField = new java.awt.TextField();
			ivjTextField.setName("TextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField;
}
/**
 * @param e
 *            java.lang.Throwable
 */
private void handleException(Throwable e) {
}
private void initConnections() {
	getList().addActionListener(this);
	getTextField().addActionListener(this);
}
private void initialize() {// Initial path is given by the current working directory.
	// Dropping the last character removes the trailing "." of the working directory, e.g.
	// "/home/u/." becomes "/home/u/".
	String s = new File(".").getAbsolutePath();
	path = new File(s.substring(0, s.length() - 1)); 

	GridBagConstraints constraintsTextField = new java.awt.GridBagConstraints();
	GridBagConstraints constraintsList = new java.awt.GridBagConstraints();

	setName("DirectoryChoosePanel");
	setLayout(new java.awt.GridBagLayout());
	setSize(218, 390);

	constraintsTextField.gridx = 0;
	constraintsTextField.gridy = 0;
	constraintsTextField.gridwidth = 1;
	constraintsTextField.gridheight = 1;
	constraintsTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
	constraintsTextField.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsTextField.weightx = 1.0;
	constraintsTextField.weighty = 0.0;
	constraintsTextField.insets = new Insets(0, 0, 3, 0);
	add(getTextField(), constraintsTextField);

	constraintsList.gridx = 0;
	constraintsList.gridy = 1;
	constraintsList.gridwidth = 1;
	constraintsList.gridheight = 1;
	constraintsList.fill = java.awt.GridBagConstraints.BOTH;
	constraintsList.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsList.weightx = 1.0;
	constraintsList.weighty = 1.0;
	add(getList(), constraintsList);
	initConnections();
	
	// Initialise the array of drives and fill the list.
	drives = new String[4];
	int n = 0;
	// Probes C:\ to F:\, at most four, matching the array size; where none exists the list shows
	// no drives.
	for (char c='C';c <= 'F';c++){
	    char[] driveArr = {c,':','\\'};
	    File f = new File(new String(driveArr));
	    if(f!= null && f.exists()){
	        drives[n] = new String(driveArr);
	        n++;
	    }
	}
	
	fillList();
}
/**
 * Moves up, switches drive or descends into the selected directory.
 */
public void list_ActionPerformed(ActionEvent e) {
	String current = path.getAbsolutePath();
	if (e.getActionCommand().equals("..")) {
		// The search starts before the last character so a trailing separator is skipped: "/a/b/"
		// gives k = 2 and "/a/", and "/a/b" also gives "/a/". At "/" or "C:\" no earlier separator
		// is found and the path stays.
		int k = current.lastIndexOf(File.separatorChar, current.length() - 2);
		if (k >= 0) {
			current = current.substring(0, k + 1);
		}
	} else {	    
	    // A colon at index 1 marks a drive entry such as "C:\", which replaces the path outright
	    // instead of being joined to it.
	    if(e.getActionCommand().indexOf(':') == 1){
	        current = e.getActionCommand();
	    }
	    else{
	        current = new File(current, e.getActionCommand()).getPath();
	    }
	}
	setPath(new File(current));
}
/**
 * Starts the application.
 * 
 * @param args
 *            an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;		try {
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		DirectoryChoosePanel aDirectoryChoosePanel;
		aDirectoryChoosePanel = new DirectoryChoosePanel();
		frame.add("Center", aDirectoryChoosePanel);
		frame.setSize(aDirectoryChoosePanel.getSize());
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Allows this panel to be refreshed when a new directory is made in
 * the parent panel.
 */
public void refresh() {
	// Rereads the current directory without changing the path or firing events.
	fillList();
}
/**
 * @param listener
 *            java.awt.event.ActionListener
 */
public void removeActionListener(ActionListener listener) {
	aActionListener = AWTEventMulticaster.remove(aActionListener, listener);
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
 * Sets the selected path.
 * @param newpath new value for the path property.
 */
public void setPath(java.io.File newpath) {
	java.io.File oldpath = path;
	// Listeners are notified before the list and text field are refilled.
	path = newpath;
	firePropertyChange("path", oldpath, newpath);
	
	fillList();
}
/**
 * @param event
 *            ActionEvent
 */
public void textField_ActionPerformed(ActionEvent event) {
	// Text is taken as typed; a relative path resolves against the working directory, and a
	// non-directory leaves only ".." and the drives in the list.
	setPath(new File(event.getActionCommand()));
	
	fillList();
}
}
