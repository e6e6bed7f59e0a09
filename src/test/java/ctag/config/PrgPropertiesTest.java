/*
 * Checks that PrgProperties stores frame size, position and font in a file in the user's home and
 * reads them back in a new instance, with defaults when the file is missing. Props overrides
 * getFileName so the test has a file of its own, deleted before and after the run.
 */
package ctag.config;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;

public class PrgPropertiesTest {
	static class Props extends PrgProperties {
		protected String getFileName() {
			return "PrgPropertiesTest.ini";
		}
	}

	@Test
	public void remembersFrame() throws Exception {
		File file = new File(System.getProperty("user.home"), "PrgPropertiesTest.ini");
		file.delete();
		Frame f = new Frame();
		try {
			Props p = new Props();
			assertEquals(new Dimension(1000, 890), p.getFrameSize());
			assertEquals(new Point(10, 10), p.getFrameLocation());
			assertEquals(new Font("dialog", Font.PLAIN, 12), p.getFrameFont());
			f.setBounds(30, 40, 320, 240);
			f.setVisible(true);
			Gui.waitFor(f::isShowing);
			p.setFrameSize(f.getSize());
			p.setFramePos(f.getLocation());
			p.setFrameFont(new Font("Serif", Font.BOLD, 14));
			p.write();
			Props q = new Props();
			assertEquals(f.getSize(), q.getFrameSize());
			assertEquals(f.getLocation(), q.getFrameLocation());
			assertEquals(new Font("Serif", Font.BOLD, 14), q.getFrameFont());
			// makeDefaults puts the size back to the default 1000x890.
			q.makeDefaults();
			assertEquals(new Dimension(1000, 890), q.getFrameSize());
			// A FrameFont entry holding only a name does not give a font; the default font comes
			// back.
			try (FileWriter w = new FileWriter(file)) { w.write("FrameFont=Serif\n"); }
			assertEquals(new Font("dialog", Font.PLAIN, 12), new Props().getFrameFont());
		} finally {
			f.dispose();
			file.delete();
		}
	}
}
