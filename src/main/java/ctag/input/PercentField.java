/*
 * Percentage input whose visible text has no percent sign. The sign is stripped after formatting
 * and appended again before parsing, so the percent formatter scales between typed whole numbers
 * and fractions.
 */
package ctag.input;

import java.awt.event.KeyEvent;
import java.text.NumberFormat;

public class PercentField extends TextField {
	private java.text.NumberFormat formatter;
	/**
	 * @see ctag.input.TextField#filterKeys(java.awt.event.KeyEvent)
	 */
	public void filterKeys(KeyEvent ke) {
		super.filterKeys(ke);
		
		// Only digits and control keys pass, so separators cannot be typed.
		if(	(!Character.isISOControl(ke.getKeyChar()) && !Character.isDigit(ke.getKeyChar())))
			ke.consume();
	}
	public double getPercent() {
		try {
			// Typing 25 parses "25%" to 0.25.
			String buf = getText()+'%';
			return formatter.parse(buf).doubleValue();
		} catch (Exception e) {
			return 0;
		}
	}
	void lostFocus() {
		setPercent(getPercent());
	}
	public void setPercent(double n) {
		String s = formatter.format(n);
		// Drops the final character, which is the percent sign where the format puts it last: 0.25
		// gives "25%", then "25".
		s = s.substring(0,s.length()-1);
		setText(s);
	}
	public PercentField() {
		formatter = NumberFormat.getPercentInstance();
		setPercent(0.0);
	}
}
