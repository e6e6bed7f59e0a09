/*
 * Combines a date text field with a "..." button that opens a date dialog, and keeps the two in
 * step. Pressing the button copies the field's current date into the dialog's browser and shows
 * the dialog. Pressing OK in the dialog reaches this panel as a DateDialogListener call, which
 * copies the browser's date back into the field. Pressing Enter in the field reports an InputEvent
 * with VALUE_NOTCHANGED to input listeners. The dialog is built once, on first use, and reused for
 * every later button press.
 */
package ctag.input;

import ctag.types.Date;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class DateInput extends CPanel implements DateDialogListener, ActionListener, PropertyChangeListener {
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

	// instance variables

	Date fieldDate = null;

	private Button ivjButton1 = null;
	/**
	 * Re-entrancy guard for conn1SetTarget: true only while a date is being pushed into the
	 * dialog, so a nested call during that push does nothing.
	 */
	private boolean ivjConn1Aligning = false;
	private DateDialog ivjDateDialog1 = null;
	private DateField ivjDateField1 = null;

/**
 * Dispatches by event source: the button opens the dialog, and an action from the field (Enter) is
 * reported as input ready with unchanged status.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == DateInput.this.getButton1()) 
		conn0(e);
	if (e.getSource() == DateInput.this.getDateField1()) 
		fireInputReady(new InputEvent(this, InputEvent.VALUE_NOTCHANGED));
	return;
	};

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * conn0: (Button1.action.actionPerformed(java.awt.event.ActionEvent) --> DateDialog1.show()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void conn0(ActionEvent arg1) {
	try {
		conn1SetTarget();
		// The dialog is built with the Dialog(Frame) constructor, which is non-modal, so show()
		// returns at once; the chosen date arrives later through okButtonAction_actionPerformed.
		this.getDateDialog1().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Source side of connection 1: puts the date of the date dialog into the field.
 */
private void conn1SetSource() {
	// Goes through setDate so the field formats the date; a Date.NODATE value makes the field show
	// its no-date text instead.
	setDate(getDateDialog1().getDateBrowser1Date());
	return;
	};
/**
 * Passes the current date to the date dialog.
 */
private void conn1SetTarget() {
  try {
    if (ivjConn1Aligning == false) {
      ivjConn1Aligning = true;
      this.getDateDialog1().setDateBrowser1Date(this.getDate());
      ivjConn1Aligning = false;
    }
  } catch (java.lang.Throwable ivjExc) {
    // Clears the guard on failure as well, otherwise every later sync would be skipped for good.
    ivjConn1Aligning = false;
    this.handleException(ivjExc);
  }
}
/**
 * Return the Button1 property value.
 * @return java.awt.Button
 */
private java.awt.Button getButton1() {
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setLabel("...");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButton1;
}
/**
 * Return the DateDialog1 property value.
 * @return DateDialog
 */
private DateDialog getDateDialog1() {
	if (ivjDateDialog1 == null) {
		try {
			// The owner is a new, never shown Frame rather than this panel's window; the instance
			// is kept and reused.
			ivjDateDialog1 = new DateDialog(new java.awt.Frame());
			ivjDateDialog1.setName("DateDialog1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDateDialog1;
}
/**
 * Return the DateField1 property value.
 * @return DateField
 */
private DateField getDateField1() {
	if (ivjDateField1 == null) {
		try {
			ivjDateField1 = new DateField();
			ivjDateField1.setName("DateField1");
			ivjDateField1.setColumns(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDateField1;
}
public Date getDate() {
	// Parses the field text on each call; text that cannot be read gives Date.NODATE rather than
	// an exception.
	return getDateField1().getDate();
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
  // Prints the stack trace to standard output; the error is not rethrown, so the caller carries
  // on.
  exception.printStackTrace(System.out);

  return;
}
/**
 * Initialize the class.
 */
private void initConnections() {
	getButton1().addActionListener(this);
	getDateField1().addActionListener(this);
	addPropertyChangeListener(this);
	// Registers for the dialog's OK notifications; this call creates the dialog if it does not
	// exist yet.
	getDateDialog1().addDateDialogListener(this);
	// Seeds the dialog with the field's date; the field is still empty here, so DateField.getDate
	// returns Date.NODATE.
	conn1SetTarget();
}
/**
 * Initialize the class.
 */
private void initialize() {
	java.awt.GridBagConstraints constraintsButton1 = new java.awt.GridBagConstraints();
	java.awt.GridBagConstraints constraintsDateField1 = new java.awt.GridBagConstraints();

	this.setName("DateInput");
	this.setName("DateInput");
	this.setLayout(new GridBagLayout());
	this.setSize(325, 53);
	constraintsButton1.gridx = 1; constraintsButton1.gridy = 0;
	constraintsButton1.gridwidth = 1; constraintsButton1.gridheight = 1;
	constraintsButton1.anchor = GridBagConstraints.CENTER;
	constraintsButton1.weightx = 0.0;
	constraintsButton1.weighty = 0.0;
	// Column 1, right of the field, with a 5-pixel gap on its left; the field in column 0 takes
	// all extra width through weightx 1.0 and horizontal fill.
	constraintsButton1.insets = new java.awt.Insets(0, 5, 0, 0);
	((GridBagLayout)getLayout()).setConstraints(getButton1(), constraintsButton1);
	this.add(getButton1());
	constraintsDateField1.gridx = 0; constraintsDateField1.gridy = 0;
	constraintsDateField1.gridwidth = 1; constraintsDateField1.gridheight = 1;
	constraintsDateField1.fill = GridBagConstraints.HORIZONTAL;
	constraintsDateField1.anchor = GridBagConstraints.CENTER;
	constraintsDateField1.weightx = 1.0;
	constraintsDateField1.weighty = 0.0;
	((GridBagLayout)getLayout()).setConstraints(getDateField1(), constraintsDateField1);
	this.add(getDateField1());
	initConnections();
	// Puts the field into its no-date state, which DateField shows as the text NO DATE!.
	setDate(Date.NODATE);
}
/**
 * DateInput constructor comment.
 * @param layout java.awt.LayoutManager
 */
public DateInput(LayoutManager layout) {
	// initialize then installs a GridBagLayout, so the layout passed in is replaced.
	super(layout);
	initialize();
	}
/**
 * main entrypoint - starts part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
    try {
	    java.awt.Frame frame ;
        try {
            // Uses a test frame class if it can be loaded, otherwise falls back to a plain Frame.
            Class<?> aFrameClass = Class.forName("uvm.abt.edit.TestFrame");
            frame = (java.awt.Frame) aFrameClass.newInstance();
        } catch (java.lang.Throwable ivjExc) {
            frame = new java.awt.Frame();
        };
        DateInput aDateInput;
        aDateInput = new DateInput();
        frame.add("Center", aDateInput);
        frame.setSize(aDateInput.getSize());
        frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
        System.err.println("Exception occurred in main() of java.awt.Panel");
    }
}
public void okButtonAction_actionPerformed(java.util.EventObject e) {
	// The dialog fires with itself as the event source, so this check matches only the dialog this
	// panel owns.
	if (e.getSource() == DateInput.this.getDateDialog1()) 
		conn1SetSource();
	return;
	}
public void propertyChange(PropertyChangeEvent e) {
	// Reacts only to a date property change reported by this panel itself, and re-syncs the dialog
	// from the field.
	if(e.getSource() == this && e.getPropertyName().equals("date"))
		conn1SetTarget();
	}
/**
 *  Remove the InputListener
 */
public void removeInputListener(InputListener x) {
  // Does nothing when no input listener list exists yet.
  if (aInputListener != null) {
	aInputListener.removeElement(x);
  };
  return;
}
/**
 * Removes the given PropertyChangeEvent listener.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 *  Request Focus for this Component.
 */
public void requestFocus() {
  // Sends focus to the text field, the part that takes typed input.
  this.getDateField1().requestFocus();
}
/**
 * Access method for the date property.
 * @param value Date
 */
public void setDate(Date value) {
	// Updates only the field's text; the dialog is synced the next time the button is pressed.
	getDateField1().setDate(value);
}
/**
 * DateInput constructor comment.
 */
public DateInput() {
	initialize();
}
}
