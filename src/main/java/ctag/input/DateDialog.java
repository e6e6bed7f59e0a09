package ctag.input;

import ctag.types.Date;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Dialog holding a DateBrowser with OK and Cancel. The Cancel button, the OK button and the window
 * close box all dispose it. Only OK also notifies the registered DateDialogListeners.
 */
public class DateDialog extends java.awt.Dialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
	private java.awt.Button ivjButton2 = null;
	private DateBrowser ivjDateBrowser1 = null;
	protected transient DateDialogListener ivjDateDialogListenerEventMulticaster = null;
	private java.awt.Button ivjokButton = null;
protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
/**
 * Method to support listener events. 
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// Dispatch is by source identity. On OK, conn2 disposes before promConn3 notifies, so
	// listeners run after the dialog is closed. They can still read the date because the browser
	// object stays referenced by this dialog.
	if (e.getSource() == DateDialog.this.getButton2()) 
		conn1(e);
	if (e.getSource() == DateDialog.this.getokButton()) 
		conn2(e);
	if (e.getSource() == DateDialog.this.getokButton()) 
		promConn3(e);
}
/**
 * Adds an DateDialogListener.
 * @param newListener an DateDialogListener
 */
public void addDateDialogListener(DateDialogListener newListener) {
	// The multicaster returns a new chain, so the field must be reassigned. It starts as null,
	// meaning no listeners.
	ivjDateDialogListenerEventMulticaster = DateDialogListenerEventMulticaster.add(ivjDateDialogListenerEventMulticaster, newListener);
}
/**
 * conn0: (DateDialog.window.windowClosing(java.awt.event.WindowEvent) --> DateDialog.dispose()V)
 * @param arg1 java.awt.event.WindowEvent
 */
private void conn0(java.awt.event.WindowEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn1: (Button2.action.actionPerformed(java.awt.event.ActionEvent) --> DateDialog.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn1(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * conn2: (okButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateDialog.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn2(java.awt.event.ActionEvent arg1) {
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 *  Notifies listeners about button pressed.
 */
protected void fireOkButtonAction_actionPerformed(java.util.EventObject newEvent) {
	// With no listener added, OK only closes the dialog.
	if (ivjDateDialogListenerEventMulticaster == null) {
		return;
	};
	ivjDateDialogListenerEventMulticaster.okButtonAction_actionPerformed(newEvent);
}
/**
 * Return the Button2 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton2() {
	// Built once on first use. If construction throws, the field stays null and the next call
	// tries again.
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
 * Return the DateBrowser1 property value.
 * @return DateBrowser
 */
private DateBrowser getDateBrowser1() {
	if (ivjDateBrowser1 == null) {
		try {
			ivjDateBrowser1 = new DateBrowser();
			ivjDateBrowser1.setName("DateBrowser1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDateBrowser1;
}
/**
 * Returns the date shown in the date browser.
 * @return Date
 */
public Date getDateBrowser1Date() {
	// Listeners call this after OK to read the chosen date.
	return getDateBrowser1().getDate();
}
/**
 * Return the okButton property value.
 * @return java.awt.Button
 */
private java.awt.Button getokButton() {
	if (ivjokButton == null) {
		try {
			ivjokButton = new java.awt.Button();
			ivjokButton.setName("okButton");
			ivjokButton.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjokButton;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initConnections() {
	getButton2().addActionListener(this);
	getokButton().addActionListener(this);
	// Needed so that the close box reaches windowClosing and conn0.
	addWindowListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	java.awt.GridBagConstraints constraintsDateBrowser1 = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsokButton = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsButton2 = new java.awt.GridBagConstraints();

	this.setName("DateDialog");
	this.setName("DateDialog");
	this.setLayout(new GridBagLayout());
	// Fixed starting size of 417 by 401 pixels.
	this.setSize(417, 401);
	// Row 0 is the browser spanning three columns. On row 1, OK is in column 0 anchored east and
	// Cancel is in column 1 anchored west, so the two buttons sit side by side.
	constraintsokButton.gridx = 0; constraintsokButton.gridy = 1;
	constraintsokButton.gridwidth = 1; constraintsokButton.gridheight = 1;
	constraintsokButton.anchor = GridBagConstraints.EAST;
	constraintsokButton.weightx = 0.0;
	constraintsokButton.weighty = 0.0;
	constraintsokButton.insets = new java.awt.Insets(5, 5, 5, 5);
	((GridBagLayout)getLayout()).setConstraints(getokButton(), constraintsokButton);
	this.add(getokButton());
	constraintsButton2.gridx = 1; constraintsButton2.gridy = 1;
	constraintsButton2.gridwidth = 1; constraintsButton2.gridheight = 1;
	constraintsButton2.anchor = GridBagConstraints.WEST;
	constraintsButton2.weightx = 0.0;
	constraintsButton2.weighty = 0.0;
	constraintsButton2.insets = new java.awt.Insets(5, 5, 5, 5);
	((GridBagLayout)getLayout()).setConstraints(getButton2(), constraintsButton2);
	this.add(getButton2());
	constraintsDateBrowser1.gridx = 0; constraintsDateBrowser1.gridy = 0;
	constraintsDateBrowser1.gridwidth = 3; constraintsDateBrowser1.gridheight = 1;
	constraintsDateBrowser1.anchor = GridBagConstraints.CENTER;
	constraintsDateBrowser1.weightx = 0.0;
	constraintsDateBrowser1.weighty = 0.0;
	((GridBagLayout)getLayout()).setConstraints(getDateBrowser1(), constraintsDateBrowser1);
	this.add(getDateBrowser1());
	// Wired last, so every component already exists when listeners are added.
	initConnections();
}
/**
 * DateDialog constructor comment.
 */
public DateDialog(java.awt.Frame parent, String title) {
	super(parent, title);
	initialize();
}
/**
 * DateDialog constructor comment.
 */
public DateDialog(java.awt.Frame parent, String title, boolean modal) {
	super(parent, title, modal);
	initialize();
}
/**
 * DateDialog constructor comment.
 */
public DateDialog(java.awt.Frame parent) {
	super(parent);
	initialize();
}
/**
 * DateDialog constructor comment.
 */
public DateDialog(java.awt.Frame parent, boolean modal) {
	super(parent, modal);
	initialize();
}
/**
 * main entrypoint - starts part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		DateDialog aDateDialog;
		aDateDialog = new DateDialog(new java.awt.Frame());
		// Modal, so setVisible below blocks until the dialog is disposed.
		aDateDialog.setModal(true);
		try {
			// Optional helper class loaded by name. Any failure is ignored so the demo still
			// opens.
			Class<?> aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class<?> parmTypes[] = { java.awt.Window.class };
			Object parms[] = { aDateDialog };
			aCloserClass.getConstructor(parmTypes).newInstance(parms);
		} catch (Throwable exc) {
		};
		aDateDialog.setVisible(true);
		// Disposes the throwaway owner frame once the dialog has closed.
		aDateDialog.getOwner().dispose();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
	}
}
/**
 * promConn3:  (okButton.action.actionPerformed(java.awt.event.ActionEvent) --> DateDialog.fireOkButtonAction_actionPerformed(Ljava.util.EventObject;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void promConn3(java.awt.event.ActionEvent arg1) {
	try {
		// The source is this dialog; DateInput checks it to accept only its own dialog's events.
		this.fireOkButtonAction_actionPerformed(new java.util.EventObject(this));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Removes an DateDialogListener.
 * @param newListener an DateDialogListener
 */
public void removeDateDialogListener(DateDialogListener newListener) {
	ivjDateDialogListenerEventMulticaster = DateDialogListenerEventMulticaster.remove(ivjDateDialogListenerEventMulticaster, newListener);
}
/**
 * Sets the date shown in the date browser.
 * @param value Date
 */
public void setDateBrowser1Date(Date value) {
	getDateBrowser1().setDate(value);
}
/**
 * Method to support listener events. 
 */
public void windowActivated(java.awt.event.WindowEvent e) {}
/**
 * Method to support listener events. 
 */
public void windowClosed(java.awt.event.WindowEvent e) {}
/**
 * Method to support listener events. 
 */
public void windowClosing(java.awt.event.WindowEvent e) {
	// Reacts only to close requests on this dialog itself.
	if (e.getSource() == DateDialog.this)
		conn0(e);
}
/**
 * Method to support listener events. 
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {}
/**
 * Method to support listener events. 
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {}
/**
 * Method to support listener events. 
 */
public void windowIconified(java.awt.event.WindowEvent e) {}
/**
 * Method to support listener events. 
 */
public void windowOpened(java.awt.event.WindowEvent e) {}
}
