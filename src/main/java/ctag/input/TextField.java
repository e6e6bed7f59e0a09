/*
 * Extends the AWT text field with three behaviours. Gaining focus selects all text. An action
 * event, which AWT raises on Enter, reports input-ready to the registered InputListeners and moves
 * focus to the next component. Each typed key goes to filterKeys, an empty hook that subclasses
 * can override; any exception from it is printed instead of thrown. The insert helpers rebuild the
 * whole text with setText.
 */
package ctag.input;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class TextField extends java.awt.TextField implements ActionListener, FocusListener, KeyListener {
/**
 * Created on the first addInputListener call. While it is null, fireInputReady returns without
 * doing anything.
 */
protected transient Vector aInputListener = null;

public void actionPerformed(ActionEvent e) {
	if (e.getSource() == this) onActionPerformed(e);
}
public void addInputListener(InputListener l) {
	if (aInputListener == null) aInputListener = new Vector();
	aInputListener.addElement(l);
}
private void onFocusGained(FocusEvent e) {
	try {
		selectAll();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onKeyTyped(KeyEvent e) {
	try {
		filterKeys(e);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void onActionPerformed(ActionEvent e) {
	try {
		textField_ActionPerformed(e);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void filterKeys(KeyEvent ke) {
}
protected void fireInputReady(InputEvent event) {
	if (aInputListener == null) return;

	InputListener cL;

	int cnt= aInputListener.size();
	Object[] tempListeners = null;

	for (int i= 0; i < cnt; i++) {
		cL= (InputListener) aInputListener.elementAt(i);
		if (cL != null)
			cL.inputReady(event);
	}
}
public void focusGained(java.awt.event.FocusEvent e) {
	// gainedFocus runs first as an overridable hook. The select-all then happens again through
	// onFocusGained when this field is the event source.
	gainedFocus();
	if (e.getSource() == this) onFocusGained(e);
}
public void focusLost(FocusEvent e) {
	lostFocus();
}
public void gainedFocus() {
	selectAll();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addFocusListener(this);
	this.addKeyListener(this);
	this.addActionListener(this);
}
/**
 * Initializes the receiver
 */
private void initialize() {
	setName("TextField");
	setSize(125, 30);
	initConnections();
}
private void init() {
	setName("TextField");
	setSize(125, 30);
	addFocusListener(this);
	addKeyListener(this);
}
/**
 * pos must be between 0 and the text length, or substring throws. For example, "abc" with "X" at 1
 * gives "aXbc".
 */
public void insert(String s, int pos) {
	String curText = getText();
	setText(curText.substring(0,pos)+s+curText.substring(pos));
}
/**
 * Replaces the current selection and puts the caret after the inserted text. For example, "hello"
 * with 1..3 selected and "EY" inserted gives "h"+"EY"+"lo" = "hEYlo", with the caret at 1+2=3.
 */
public void insert(String s) {
	String curText = getText();
	int selStart = getSelectionStart();
	int selEnd = getSelectionEnd();
	int oldpos = getCaretPosition();
	setText(curText.substring(0,selStart)+s+curText.substring(selEnd));
	setCaretPosition(selStart+s.length());
}
public void keyPressed(java.awt.event.KeyEvent e) {
}
public void keyReleased(java.awt.event.KeyEvent e) {
}
public void keyTyped(java.awt.event.KeyEvent keyEvent) {
	if (keyEvent.getSource() == this) onKeyTyped(keyEvent);
}
void lostFocus() {
}
/**
 * Starts the application.
 * @param args java.lang.String[] An array of command-line arguments
 */
public static void main(java.lang.String[] args){
	try {
		Frame frame;
		try {
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (Throwable exc) {
			frame = new java.awt.Frame();
		}
		TextField aTextField;
		aTextField = new TextField();
		frame.add("Center", aTextField);
		frame.setSize(aTextField.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.input.TextField");
		exception.printStackTrace(System.out);
	}
}
public void removeInputListener(InputListener l) {
	if (aInputListener != null) aInputListener.removeElement(l);
}
/**
 * Reports VALUE_NOTCHANGED and then moves focus on. It is reached through actionPerformed when the
 * user presses Enter in the field.
 */
public void textField_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	fireInputReady(new InputEvent(this, InputEvent.VALUE_NOTCHANGED));
	transferFocus();							// Set focus on next component
}
public TextField() {
	super();
		initialize();
}
}
