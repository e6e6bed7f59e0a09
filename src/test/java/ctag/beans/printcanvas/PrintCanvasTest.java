/*
 * Paints a PrintCanvas holding text, line and rectangle elements into an off-screen image and
 * checks, by scanning pixel colours, where each element lands. It then checks that after removeAll
 * nothing black is painted.
 */
package ctag.beans.printcanvas;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PrintCanvasTest {

	/** Leftmost and rightmost column in rows y0..y1 holding colour c, or -1. */
	static int[] span(BufferedImage im, int y0, int y1, Color c) {
		// r[0] keeps the first matching column and r[1] the last one seen; as x runs left to
		// right, r[1] ends as the rightmost.
		int[] r = { -1, -1 };
		for (int x = 0; x < im.getWidth(); x++)
			for (int y = y0; y <= y1; y++)
				if (im.getRGB(x, y) == c.getRGB()) {
					if (r[0] < 0) r[0] = x;
					r[1] = x;
				}
		return r;
	}

	@Test
	public void drawsElements() throws Exception {
		PrintCanvas pc = new PrintCanvas();
		Frame f = Gui.show(pc, 300, 300);
		try {
			// With the argument 1 the text is expected to end at x 200 rather than start there:
			// its green pixels must lie from about 200 minus its width up to just under 200.
			TextElement right = new TextElement("Total", new Point(200, 40), 1);
			right.setColor(Color.green);
			TextElement left = new TextElement("Name", new Point(20, 80), new Font("Dialog", Font.PLAIN, 20));
			LineElement line = new LineElement(10, 100, 110, 100);
			line.setColor(Color.red);
			pc.add(right);
			pc.add(left);
			pc.add(line);
			pc.add(new LineElement(new Point(10, 110), new Point(110, 110)));
			RectangleElement box = new RectangleElement(new Point(50, 130), new java.awt.Dimension(40, 20));
			box.setColor(Color.blue);
			pc.add(box);
			BufferedImage im = new BufferedImage(pc.getWidth(), pc.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = im.getGraphics();
			// Pink is set before paint, so the black checks below show that elements without their
			// own colour are drawn in black, not in the colour of the passed Graphics.
			g.setColor(Color.pink);
			pc.paint(g);
			int w = g.getFontMetrics().stringWidth("Total");
			int[] t = span(im, 25, 42, Color.green);
			assertTrue(t[0] >= 200 - w && t[0] < 200 - w + 4 && t[1] < 200 && t[1] > 195);
			// Rows 60 to 82 cover the 20-point text with its baseline at 80; its black span must
			// start within 4 pixels of 20.
			int[] n = span(im, 60, 82, Color.black);
			assertTrue(n[0] >= 20 && n[0] < 24 && n[1] - n[0] > g.getFontMetrics().stringWidth("Name"));
			assertArrayEquals(new int[] { 10, 110 }, span(im, 100, 100, Color.red));
			assertArrayEquals(new int[] { 10, 110 }, span(im, 110, 110, Color.black));
			// The rectangle at (50,130) of size 40x20 spans columns 50 to 90 in rows 130 to 150.
			assertArrayEquals(new int[] { 50, 90 }, span(im, 130, 150, Color.blue));
			// The inside of the rectangle and a point away from all elements are white, so the box
			// is an outline and the background is filled white.
			assertEquals(Color.white.getRGB(), im.getRGB(70, 140));
			assertEquals(Color.white.getRGB(), im.getRGB(250, 250));
			pc.removeAll();
			pc.paint(im.getGraphics());
			// Scans the whole image for black after the canvas has been emptied.
			assertArrayEquals(new int[] { -1, -1 }, span(im, 0, im.getHeight() - 1, Color.black));
		} finally {
			f.dispose();
		}
	}
}
