package ctag.input;

import ctag.input.buttons.NoButton;
import ctag.input.buttons.YesButton;
import ctag.output.NlsLabel;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;

/**
 * Yes/No dialog. getState is true only after Yes was pressed. No and closing the window both leave
 * it false.
 */
public class MsgBoxYesNo extends Dialog implements ActionListener, WindowListener {
	/**
	 * Starts false, so closing with the window control counts as No.
	 */
	boolean fieldState=false;
	private NlsLabel ivjNlsLabel = null;
	private NoButton ivjNoButton = null;
	private YesButton ivjYesButton = null;
/**
 * Invoked when an action occurs.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	// The state is set by conn3 or conn4 before conn1 or conn2 dispose the dialog. A caller
	// blocked in a modal setVisible therefore sees the answer once it returns.
	if (e.getSource() == getYesButton()) 
		conn3(e);
	if (e.getSource() == getNoButton()) 
		conn4(e);
	if (e.getSource() == getYesButton()) 
		conn1(e);
	if (e.getSource() == getNoButton()) 
		conn2(e);
}
/**
 * Window closing --> dispose()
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
 * YesButton action --> dispose()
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
 * NoButton action --> dispose()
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
 * YesButton action --> setState(true)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn3(java.awt.event.ActionEvent arg1) {
	try {
		this.setState(true);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * NoButton action --> setState(false)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn4(java.awt.event.ActionEvent arg1) {
	try {
		this.setState(false);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the NlsLabel property value.
 * @return ctag.output.NlsLabel
 */
private NlsLabel getNlsLabel() {
	if (ivjNlsLabel == null) {
		try {
			ivjNlsLabel = new NlsLabel();
			ivjNlsLabel.setName("NlsLabel");
			ivjNlsLabel.setText("Are you sure?");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNlsLabel;
}
/**
 * Return the NoButton property value.
 * @return ctag.input.buttons.NoButton
 */
private NoButton getNoButton() {
	if (ivjNoButton == null) {
		try {
			ivjNoButton = new NoButton();
			ivjNoButton.setName("NoButton");
			ivjNoButton.setLabel("NoButton1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNoButton;
}
/**
 * Returns true if Yes was pressed, false otherwise.
 * @return boolean
 */
public boolean getState() {
  return fieldState;
}
/**
 * Return the YesButton property value.
 * @return ctag.input.buttons.YesButton
 */
private YesButton getYesButton() {
	if (ivjYesButton == null) {
		try {
			ivjYesButton = new YesButton();
			ivjYesButton.setName("YesButton");
			ivjYesButton.setLabel("YesButton1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjYesButton;
}
/** 
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addWindowListener(this);
	getYesButton().addActionListener(this);
	getNoButton().addActionListener(this);
}
/**
 * Initializes the dialog.
 */
private void initialize() {
        GridBagConstraints constraintsNlsLabel=new GridBagConstraints();
        GridBagConstraints constraintsYesButton=new GridBagConstraints();
        GridBagConstraints constraintsNoButton=new GridBagConstraints();
	setName("MsgBox");
	setLayout(new java.awt.GridBagLayout());
	setSize(220, 111);
	// Empty title. Only the label text is shown as the question.
	setTitle("");
	constraintsNlsLabel.gridx = 0; constraintsNlsLabel.gridy = 0;
	constraintsNlsLabel.gridwidth = 2; constraintsNlsLabel.gridheight = 1;
	constraintsNlsLabel.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsNlsLabel.weightx = 1.0;
	constraintsNlsLabel.weighty = 1.0;
	add(getNlsLabel(), constraintsNlsLabel);

	constraintsYesButton.gridx = 0; constraintsYesButton.gridy = 1;
	constraintsYesButton.gridwidth = 1; constraintsYesButton.gridheight = 1;
	constraintsYesButton.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsYesButton.weightx = 1.0;
	constraintsYesButton.weighty = 1.0;
	constraintsYesButton.ipadx = 15;
	constraintsYesButton.ipady = 5;
	add(getYesButton(), constraintsYesButton);

	constraintsNoButton.gridx = 1; constraintsNoButton.gridy = 1;
	constraintsNoButton.gridwidth = 1; constraintsNoButton.gridheight = 1;
	constraintsNoButton.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsNoButton.weightx = 1.0;
	constraintsNoButton.weighty = 1.0;
	constraintsNoButton.ipadx = 15;
	constraintsNoButton.ipady = 5;
	add(getNoButton(), constraintsNoButton);
	initConnections();
}
public MsgBoxYesNo(Frame parent) {
	super(parent);
	initialize();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		MsgBoxYesNo aMsgBox;
		aMsgBox = new MsgBoxYesNo(new Frame());
                // Modal, so setVisible blocks until a button or the window control disposes the
                // dialog. Only then is the owner frame disposed.
                aMsgBox.setModal(true);
		try {
			// An optional window-closer class is loaded reflectively. Any failure is ignored, and
			// the dialog's own windowClosing handler still disposes it.
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parmObjs = { aMsgBox };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parmObjs);
		} catch (Throwable exc) {};
		aMsgBox.setVisible(true);
		aMsgBox.getOwner().dispose();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
	}
}
/**
 * Sets the answer state.
 * @param s boolean
 */
public void setState(boolean s) {
  fieldState=s;
  return;
}
/**
 * Invoked when a window is de/activated.
 */
public void windowActivated(java.awt.event.WindowEvent e) {};
/**
 * Invoked when a window has been closed.
 */
public void windowClosed(java.awt.event.WindowEvent e) {};
/**
 * Called when you click on the "X" in the window or select "close" on the Control menu.
 * @param event java.awt.event.WindowEvent
 */
public void windowClosing(java.awt.event.WindowEvent event) {
	// Only closing this dialog's own window disposes it.
	if (event.getSource() == this) 
		conn0(event);
}
/**
 * Invoked when a window is de/activated.
 */
public void windowDeactivated(java.awt.event.WindowEvent e) {};
/**
 * Invoked when a window is de/iconified.
 */
public void windowDeiconified(java.awt.event.WindowEvent e) {};
/**
 * Invoked when a window has been de/iconified.
 */
public void windowIconified(java.awt.event.WindowEvent e) {};
/**
 * Invoked the first time a window is made visible.
 */
public void windowOpened(java.awt.event.WindowEvent e) {};
}
