/*
 * Lets the user enter a money amount in a text field next to a currency choice, and reports each
 * finished entry to input listeners. Enter in the field, or an input-ready event from the choice,
 * runs processInputReady. That method compares the field's amount with the last reported one,
 * sends an InputEvent marked changed or unchanged, and moves focus on. Picking another currency
 * switches the field's currency, so the entered amount is shown again in that currency. oldValue
 * is the state these paths share, and setEUROAmount also resets it.
 */
package ctag.input;

import ctag.types.EUROAmount;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.text.NumberFormat;

public class EUROAmountInput extends CPanel implements InputListener, ActionListener, java.awt.event.ItemListener {
	private Choice ivjChoice = null;
	private EUROAmountField ivjValueField = null;
	private NumberFormat formatter = NumberFormat.getNumberInstance();
	/**
	 * Currency id, also used as an index into the choice, so ids must follow the order of
	 * EUROAmount.getSymbols().
	 */
	private int currency = EUROAmount.getDefaultCurrency();
	/**
	 * Last amount reported or set; processInputReady compares the field against it to choose the
	 * event status.
	 */
	private EUROAmount oldValue = new EUROAmount();


public void actionPerformed(ActionEvent e) {
	if (e.getSource() == EUROAmountInput.this.getValueField()) 
		connEtoC1(e);
	return;
	};

/**
 * connEtoC1: (ValueField.action.actionPerformed(java.awt.event.ActionEvent) --> EUROAmountInput.processInputReady()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		this.processInputReady();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2: (Choice.item.itemStateChanged(java.awt.event.ItemEvent) --> EUROAmountInput.processNewCurrency(Ljava.awt.event.ItemEvent;)V)
 * @param arg1 java.awt.event.ItemEvent
 */
private void connEtoC2(ItemEvent arg1) {
	try {
		this.processNewCurrency(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3: (Choice.inputReady.inputReady(ctag.input.InputEvent) --> EUROAmountInput.processInputReady()V)
 * @param arg1 ctag.input.InputEvent
 */
private void connEtoC3(ctag.input.InputEvent arg1) {
	try {
		this.processInputReady();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the Choice property value.
 * @return Choice
 */
private Choice getChoice() {
	if (ivjChoice == null) {
		try {
			ivjChoice = new Choice();
			ivjChoice.setName("Choice");
			// Items are added in symbol order, so item index i stands for the symbol at position
			// i.
			for (int i=0; i<EUROAmount.getSymbols().length; i++)
			ivjChoice.add(EUROAmount.getSymbols()[i]);
			ivjChoice.select(currency);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChoice;
}
public EUROAmount getEUROAmount() {
	// Reads the field directly, so it relies on initialize having created it; the field returns
	// zero in DEM when its text cannot be parsed.
	return ivjValueField.getEUROAmount();
}
/**
 * Return the ValueField property value.
 * @return EUROAmountField
 */
private EUROAmountField getValueField() {
	if (ivjValueField == null) {
		try {
			ivjValueField = new EUROAmountField();
			ivjValueField.setName("ValueField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjValueField;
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
private void initConnections() throws java.lang.Exception {
	getValueField().addActionListener(this);
	getChoice().addItemListener(this);
	// The choice's own input-ready events also end an entry, the same as Enter in the field.
	getChoice().addInputListener(this);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("EUROAmountInput");
		this.setLayout(new java.awt.GridBagLayout());
		this.setSize(245, 44);
		java.awt.GridBagConstraints constraintsValueField = new java.awt.GridBagConstraints();
		constraintsValueField.gridx = 0; constraintsValueField.gridy = 0;
		constraintsValueField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsValueField.anchor = java.awt.GridBagConstraints.NORTH;
		constraintsValueField.weightx = 1.0;
		constraintsValueField.weighty = 1.0;
		add(getValueField(), constraintsValueField);
		java.awt.GridBagConstraints constraintsChoice = new java.awt.GridBagConstraints();
		constraintsChoice.gridx = 1; constraintsChoice.gridy = 0;
		constraintsChoice.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsChoice.anchor = java.awt.GridBagConstraints.NORTH;
		constraintsChoice.weightx = 0.0;
		constraintsChoice.weighty = 1.0;
		// Internal horizontal padding makes the choice wider than its preferred width.
		constraintsChoice.ipadx = 20;
		add(getChoice(), constraintsChoice);
		// Wired after both parts exist; any failure here reaches handleException, which does
		// nothing with it.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Handles input-ready events coming from the currency choice.
 */
public void inputReady(InputEvent e) {
	if (e.getSource() == EUROAmountInput.this.getChoice()) 
		connEtoC3(e);
	
	return;
	};

public void itemStateChanged(java.awt.event.ItemEvent e) {
	if (e.getSource() == EUROAmountInput.this.getChoice()) 
		connEtoC2(e);
	return;
	};

public EUROAmountInput(LayoutManager layout) {
	super(layout);
	initialize();
	}
public static void main(String[] args) {
    try {
	    java.awt.Frame frame ;
        try {
            // Uses a test frame class if it can be loaded, otherwise falls back to a plain Frame.
            Class<?> aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
            frame = (java.awt.Frame) aFrameClass.newInstance();
        } catch (Throwable ivjExc) {
            frame = new java.awt.Frame();
        };
        EUROAmountInput aEUROAmountInput;
        aEUROAmountInput = new EUROAmountInput();
		frame.add("Center", aEUROAmountInput);
        frame.setSize(aEUROAmountInput.getSize());
        frame.setVisible(true);
    } catch (Throwable exception) {
        System.err.println("Exception occurred in main() of ctag.input.CPanel");
        exception.printStackTrace(System.out);
    }
}
/**
 * Sends an InputEvent to the InputListeners.
 */
private void processInputReady() {
  int status = InputEvent.VALUE_NOTCHANGED;
  EUROAmount newValue = getEUROAmount();
  // If oldValue does not equal the field's amount (for example 10 before and 12 now), the status
  // is VALUE_CHANGED and oldValue becomes 12; a second Enter without edits then reports
  // VALUE_NOTCHANGED.
  status = oldValue.equals(newValue) ? InputEvent.VALUE_NOTCHANGED : InputEvent.VALUE_CHANGED;
  if (status == InputEvent.VALUE_CHANGED)
	oldValue = getEUROAmount();
  // Listeners are told before focus moves on.
  fireInputReady(new InputEvent(this, status));
  this.transferFocus();
  // Normalises the field text by parsing it and formatting it again; text that does not parse is
  // replaced by the value for zero.
  ivjValueField.lostFocus();
  return;
}
/**
 * processNewCurrency.
 */
private void processNewCurrency(java.awt.event.ItemEvent e) {
	// Maps the selected symbol back to its currency id.
	currency = EUROAmount.getIdFromSymbol(e.getItem().toString());
	// EUROAmountField.setCurrency reads the amount in the old currency before switching and then
	// writes it back in the new one, so the figure is converted rather than just relabelled.
	ivjValueField.setCurrency(currency);
	return;
	}
/**
 *  Request Focus for this Component.
 */
public void requestFocus() {
  ivjValueField.requestFocus();
  return;
}
/**
 * set the Currency.
 * @param value int
 */
public void setCurrency(int value) {
	currency = value;
	ivjValueField.setCurrency(currency);
	// Keeps the choice showing the same currency, selected by its index.
	ivjChoice.select(value);
}
/**
 * Make this EUROAmountInput editable.
 */
public synchronized void setEditable(boolean editable) {
	ivjValueField.setEditable(editable);
	ivjChoice.setEnabled(editable);
	return;
}
public void setEnabled(boolean x) {
	this.getChoice().setEnabled(x);
	this.getValueField().setEnabled(x);
}
/**
 * Access method for the EUROAmount property.
 * @param value EUROAmount
 */
public void setEUROAmount(EUROAmount value) {
  ivjValueField.setEUROAmount(value);
  // Reads the value back from the field, so oldValue holds the amount as parsed from the text, and
  // a later Enter with no edits reports VALUE_NOTCHANGED.
  oldValue = getEUROAmount();
  return;
}
/** Make EUROAmountInput visible.
 * @param x boolean
 */
public void setVisible(boolean x) {
	super.setVisible(x);
	// The child parts are shown or hidden along with the panel.
	this.getChoice().setVisible(x);
	this.getValueField().setVisible(x);
}
/**
 * EUROAmountInput constructor comment.
 */
public EUROAmountInput() {
	super();
	initialize();
}
}
