package ctag.input;

import ctag.types.Amount;
import ctag.types.Currency;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;

public class AmountField extends TextField {
    private NumberFormat formatter = new java.text.DecimalFormat("#,##0.00");
    private Currency currency = Currency.DEM;

/**
 * Lets only digits, control keys, '.' and ',' through; a '.' is entered as the formatter's decimal separator.
 * @param ke java.awt.event.KeyEvent
 */
public void filterKeys(KeyEvent ke) {
		// Anything but control keys, digits, '.' and ',' is consumed; control keys pass so
		// backspace and cursor keys still edit.
		if (!(Character.isISOControl(ke.getKeyChar()) || (Character.isDigit(ke.getKeyChar())) || (ke.getKeyChar()=='.')||(ke.getKeyChar() ==',')))
			{ke.consume();}
		// The typed '.' is replaced by the formatter's decimal separator, so the text stays
		// parseable where ',' is the separator.
		if (ke.getKeyChar() == '.') { 
				ke.consume();
				this.insert(String.valueOf(((java.text.DecimalFormat) formatter).getDecimalFormatSymbols().getDecimalSeparator()));
				}
	System.out.println("filterKeys2()");
}
/**
 * Parses the text of the field as an amount in the currency last given to setAmount.
 * @return ctag.types.Amount, 0 if the text cannot be parsed
 */
public Amount getAmount() {
	try {
			String text= getText();
			return new Amount(formatter.parse(text).doubleValue(), currency);
	}
	catch (Exception e ){
		// Empty or unparseable text yields 0 in the current currency instead of an exception.
		return new Amount(0.0, currency);
	}
}
/**
 * Reformats the entered amount.
 */
void lostFocus() {setAmount(getAmount());}
public static void main(String[] args) {
	try {
		java.awt.Frame aFrame;
		try {

			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			aFrame = (java.awt.Frame) aFrameClass.newInstance();

		} catch (java.lang.Throwable ivjExc) {
			aFrame = new java.awt.Frame();
		}
		java.awt.Component aComponent;
			aComponent = new AmountField();
			aFrame.add("Center", aComponent);
		aFrame.setSize(aComponent.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.input.AmountField");
		exception.printStackTrace(System.out);
	}
}
/**
 * Shows the value of the amount without the currency symbol.
 * @param n ctag.types.Amount
 */
public void setAmount(Amount n) {

	// Stored before formatting so getAmount returns the same currency.
	currency = n.getCurrency();
	// "#,##0.00" always shows two decimals with grouping, e.g. 1234.5 becomes "1,234.50" where '.'
	// is the decimal separator.
	setText(formatter.format(n.getValue()));
}
public AmountField() {
	super();

	setAmount(new Amount());
}
}
