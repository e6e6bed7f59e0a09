package ctag.input;

import ctag.types.EUROAmount;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;

public class EUROAmountField extends TextField implements java.awt.event.KeyListener {
	private NumberFormat formatter = NumberFormat.getNumberInstance();
	private int currency = EUROAmount.getDefaultCurrency();
/**
 * EUROAmountField constructor comment.
 */
public EUROAmountField() {
	super();
	setEUROAmount(new EUROAmount());
	addKeyListener(this);
}
/**
 * Filter some Keystrokes.
 * @param e java.awt.event.KeyEvent
 */
public void filterKeys(KeyEvent e) {
  super.filterKeys(e);

	// Only control characters, digits, '.' and ',' pass; other typed characters are consumed. Both
	// separators are allowed because the locale formatter decides which one is decimal.
	if (
		Character.isISOControl(e.getKeyChar()) ||
		Character.isDigit(e.getKeyChar()) ||
		e.getKeyChar() == '.' ||
		e.getKeyChar() == ','
	) ;
	else
		e.consume();
}
/**
 * Access method for the EUROAmount property, that is, rebuy the
 * Amount entered in this field.
 * @return EUROAmount
 */
public EUROAmount getEUROAmount() {
	try {
	  // Parsed with the default-locale number format and taken as an amount in the field's
	  // currency.
	  return new EUROAmount(formatter.parse(getText()).doubleValue(), currency);
	} catch (Exception e) {
	  return new EUROAmount(0.0, EUROAmount.DEM);
	}
}
public void keyTyped(KeyEvent e) {
	if (e.getSource() == this) 
		filterKeys(e);
	return;
	}
/**
 *  Handle loss of Focus
 */
void lostFocus() {
  // Rewrites the typed text in the formatter's canonical form.
  setEUROAmount(getEUROAmount());
}
/**
 * set the Currency.
 * @param value int
 */
public void setCurrency(int value) {
	// Reads the amount in the old currency before switching, then redisplays the same amount
	// converted into the new one.
	EUROAmount oldEuro = getEUROAmount();
	currency = value;
	setEUROAmount(oldEuro);
}
/**
 * Access method for the EUROAmount property.
 * @param value EUROAmount
 */
public void setEUROAmount(EUROAmount value) {
  setText(formatter.format(value.getValue(currency)));
}
}
