/*
 * Numeric text input that filters keystrokes to digits and separators, and converts between its
 * text and a double through the default locale's number format.
 */
package ctag.input;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;

public class NumberField extends TextField {
	private java.text.NumberFormat formatter;
	/**
	 * @see ctag.input.TextField#filterKeys(java.awt.event.KeyEvent)
	 */
	public void filterKeys(KeyEvent ke) {
		super.filterKeys(ke);
		
		if(	(!Character.isISOControl(ke.getKeyChar()) && !Character.isDigit(ke.getKeyChar())) && ke.getKeyChar() != '.' && ke.getKeyChar() != ',')
			ke.consume();
	}
	public double getNumber() {
		try {
			return formatter.parse(getText()).doubleValue();
		} catch (Exception e) {
			// Empty or unparsable text reads as 0.
			return 0;
		}
	}
	void lostFocus() {
		// Round-trips the text so it is shown again in the formatter's own style.
		setNumber(getNumber());
	}
	public void setNumber(double n) {
		String s = formatter.format(n);
		setText(s);
	}
	public NumberField() {
		formatter = NumberFormat.getNumberInstance();
		setNumber(0.0);
	}
}
