/*
 * Time input that accepts digits, ':' and '.' and converts its text to and from the Time type.
 */
package ctag.input;

import ctag.types.Time;

import java.awt.event.KeyEvent;

public class TimeField extends TextField {
	/**
	 * @see ctag.input.TextField#filterKeys(java.awt.event.KeyEvent)
	 */
	public void filterKeys(KeyEvent ke) {
		super.filterKeys(ke);
		
		if(	(!Character.isISOControl(ke.getKeyChar()) && !Character.isDigit(ke.getKeyChar())) && ke.getKeyChar() != ':' && ke.getKeyChar() != '.')
			ke.consume();
		}
		public Time getTime() {
			// Dots become colons before parsing, so 12.30 reaches Time.parseTime as 12:30.
			String t = getText().replace('.', ':');
			return  Time.parseTime(t);
		}
		public void makeNoTime() {
			setTime(Time.NOTIME);
		}
		public void setTime(Time time) {
			setText(time.toString());
		}
}
