/*
 * Checks that a TimeField shows a set Time as HH:MM, filters typed keys, and parses typed input
 * with either a colon or a point between hours and minutes.
 */
package ctag.input;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Time;
import java.awt.Frame;
import java.awt.Robot;
import org.junit.Test;

public class TimeFieldTest {
	@Test
	public void typeATime() throws Exception {
		TimeField tf = new TimeField();
		Frame f = Gui.show(tf, 200, 60);
		try {
			tf.setTime(new Time(9, 5));
			// The hour and minute are zero-padded: 9 and 5 show as "09:05".
			assertEquals("09:05", tf.getText());
			tf.setText("");
			tf.requestFocus();
			Gui.waitFor(tf::isFocusOwner);
			// The 'a' must be dropped, since the final text is expected to be "14:30".
			Gui.robotType(VK_1, VK_4, VK_A);
			Robot r = new Robot();
			// Shift plus semicolon types a colon on a US keyboard layout.
			r.keyPress(VK_SHIFT);
			Gui.robotType(VK_SEMICOLON);
			r.keyRelease(VK_SHIFT);
			Gui.robotType(VK_3, VK_0);
			// Waits for all five characters to arrive before reading the time.
			Gui.waitFor(() -> tf.getText().length() == 5);
			Time t = tf.getTime();
			assertEquals("14:30 14 30", tf.getText() + " " + t.getHour() + " " + t.getMinute());
		} finally {
			f.dispose();
		}
	}

	@Test
	public void timeTypedWithAPoint() throws Exception {
		TimeField tf = new TimeField();
		Frame f = Gui.show(tf, 200, 60);
		try {
			tf.requestFocus();
			Gui.waitFor(tf::isFocusOwner);
			// A point as separator is kept in the text, and it parses to the same hour and minute
			// as a colon would.
			Gui.robotType(VK_1, VK_2, VK_PERIOD, VK_3, VK_0);
			Gui.waitFor(() -> tf.getText().length() == 5);
			Time t = tf.getTime();
			assertEquals("12.30 12 30", tf.getText() + " " + t.getHour() + " " + t.getMinute());
		} finally {
			f.dispose();
		}
	}
}
