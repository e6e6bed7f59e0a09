package ctag.input;

import ctag.types.Date;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.text.DateFormat;

public class DateField extends TextField {
  private DateFormat formatter = DateFormat.getDateInstance(DateFormat.SHORT);
/**
 * Filter some Keystrokes. Replace Comma with '.'.
 * @param e java.awt.event.KeyEvent
 */
public void filterKeys(KeyEvent e) {
	super.filterKeys(e);
	if (e.getKeyChar() == ',') {
		e.consume();
		this.insert(".");
	}
	if (
		Character.isISOControl(e.getKeyChar()) ||
		Character.isDigit(e.getKeyChar()) ||
		e.getKeyChar() == '-' ||
		e.getKeyChar() == '/' ||
		e.getKeyChar() == '.'
	) ;
	else
		e.consume();
}
/**
 * Access method for the date property.
 * @return Date
 */
public ctag.types.Date getDate() {
  Date myDate = null;
  Date myNoDate = Date.NODATE;
  String myText;
  String myText2;

  myText = this.getText();
  try {
    myDate = new Date(0,0,0,0,0,0);
    myDate.setTime(formatter.parse(myText));
	if (myDate.getYear()<180)
        myDate.set(1900+myDate.getYear(),myDate.getMonth(),myDate.getDay());
  } catch (Throwable e) {
/*
 * Accept other input Format:
 *  01.01.1997
 *  010197   => 01.01.1997
 *  01011910 => 01.01.1910
 */
	if (myText.length()>5) {
	  try {
		myText2 = myText.substring(0,2) + "." + myText.substring(2,4) + ".";
		if (myText.length()>7)
		  myText2 += myText.substring(4,8);
		else
		  myText2 += ("19" + myText.substring(4,6));
        myDate = new Date(0,0,0,0,0,0);
		myDate.setTime(formatter.parse(myText2));
	  } catch (Exception inner) {
		  myDate = myNoDate;
	  };
	} else {
	  myDate = myNoDate;
	}
  };

  return myDate;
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
private void initialize() {
	this.setName("DateField");
	this.setSize(125, 30);
	formatter.setLenient(false);
}
/**
 *  Validates Date on losing Focus.
 */
void lostFocus() {
  Date actualDate = this.getDate();
  if (actualDate == Date.NODATE)
    this.setForeground(Color.red);
  else {
    this.setDate(actualDate);
    this.setForeground(Color.black);
  };
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
	    java.awt.Frame frame ;
        try {
            Class<?> aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
            frame = (java.awt.Frame) aFrameClass.newInstance();
        } catch (java.lang.Throwable ivjExc) {
            frame = new java.awt.Frame();
        };
        DateField aDateField;
        aDateField = new DateField();
		frame.add("Center", aDateField);
        frame.setSize(aDateField.getSize());
        frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
        System.err.println("Exception occurred in main() of ctag.input.DateField");
        exception.printStackTrace(System.out);
    }
}
/**
 * DateField constructor comment.
 */
public DateField() {
	super();
	initialize();
}
/**
 * Access method for the date property.
 * @param value Date
 */
public void setDate(ctag.types.Date value) {
  if (value != Date.NODATE)
    this.setText(formatter.format(value.getTime()));
  else
    this.setText("NO DATE!");
}
}
