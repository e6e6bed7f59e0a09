/*
 * Starts socat through SimpleSerialPortxTest for a directory under target, writes to the B file
 * there and waits for the frame's first label to change from its waiting text to the event text.
 * Cleanup closes the frame's port before disposing the frame, then stops socat.
 */
package ctag.comm;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Container;
import java.awt.Label;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

public class TestPortFrameTest {

	@Test
	public void labelTellsDataArrived() throws Exception {
		File dir = new File("target/pty-frame").getAbsoluteFile();
		Process socat = SimpleSerialPortxTest.socat(dir);
		TestPortFrame f = null;
		try (FileOutputStream outB = new FileOutputStream(new File(dir, "B"))) {
			f = new TestPortFrame();
			f.setVisible(true);
			Gui.waitFor(f::isShowing);
			Label label = (Label) ((Container) f.getComponent(0)).getComponent(0);
			assertEquals("waiting for data...", label.getText());
			outB.write("data".getBytes());
			Gui.waitFor(() -> "Event get!".equals(label.getText()));
		} finally {
			if (f != null) {
				f.port.close();
				f.dispose();
			}
			SimpleSerialPortxTest.stop(socat);
		}
	}
}
