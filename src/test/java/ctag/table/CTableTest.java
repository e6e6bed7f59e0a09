/*
 * Checks CTable selection by mouse, arrow key and page down, then scrolling with the scrollbar's
 * up arrow. Pixels read from the screen confirm the scrolled view and a model swapped in after the
 * table is shown. screen captures a component's screen pixels once painting has settled.
 */
package ctag.table;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class CTableTest {

	@Test
	public void selectsRowsWithMouseKeysAndScrollbar() throws Exception {
		CTable t = new CTable(new CTableDefaultModel());
		ArrayList<Object> rows = new ArrayList<>();
		t.addItemListener(e -> rows.add(e.getItem()));
		Frame f = Gui.show(t, 400, 300);
		try {
			Gui.settle();
			CTableCanvas c = null;
			Scrollbar sb = null;
			for (Component k : t.getComponents()) {
				if (k instanceof CTableCanvas)
					c = (CTableCanvas) k;
				if (k instanceof Scrollbar)
					sb = (Scrollbar) k;
			}
			// lineHeight and visibleLines are read from the canvas to place the click and predict
			// page down.
			int lh = c.lineHeight, lines = c.visibleLines;
			// y = 2.5 line heights hits the middle of the third line, row 2.
			Gui.click(c, 20, 2 * lh + lh / 2, 1);
			Gui.key(c, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
			Gui.key(c, KeyEvent.VK_PAGE_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
			Gui.settle();
			// The click selects 2, Down selects 3, and Page Down moves one page to 3 + lines.
			assertEquals(Arrays.asList(2, 3, 3 + lines), rows);
			// With row 3 + lines at the bottom, the first visible line is 4, since 4 + lines - 1 =
			// 3 + lines.
			assertEquals(4, sb.getValue());

			// On a vertical bar, the up arrow is a square at the top, so half the width down lands
			// on it.
			Gui.robotClick(sb, sb.getWidth() / 2, sb.getWidth() / 2); // the up arrow
			CTableCanvas canvas = c;
			Gui.waitFor(() -> canvas.visibleIndex < 4);
			int[] px = screen(c);
			// The pixel count of one line: the width times the line height.
			int row = c.getWidth() * lh;
			// The first visible line must differ from the second in its pixels.
			assertFalse("the row scrolled in repeats the next one", Arrays.equals(px, 0, row, px, row, 2 * row));
		} finally {
			f.dispose();
		}
	}

	/** The pixels of c on screen, read on the event thread once all painting is done. */
	static int[] screen(Component c) throws Exception {
		Gui.settle();
		Point p = c.getLocationOnScreen();
		int w = c.getWidth(), h = c.getHeight();
		return Gui.onEdt(() -> {
			// Flushes pending drawing to the screen before capturing. getRGB returns the pixels
			// row by row, each w wide.
			Toolkit.getDefaultToolkit().sync();
			return new Robot().createScreenCapture(new Rectangle(p.x, p.y, w, h)).getRGB(0, 0, w, h, null, 0, w);
		});
	}

	@Test
	public void setModelOnAShownTableShowsTheNewModel() throws Exception {
		CTable t = new CTable(new CTableDefaultModel());
		Frame f = Gui.show(t, 400, 300);
		try {
			int[] before = screen(t);
			// The new model changes the titles and cell texts, so the captured pixels must change
			// too.
			t.setModel(new CTableDefaultModel() {
				public String getColumnTitle(int col) { return new String[] {"Name", "Street", "Town"}[col]; }
				public Object getValueAt(int row, int col) { return "x" + row; }
			});
			assertFalse("the table still shows the old model", Arrays.equals(before, screen(t)));
		} finally {
			f.dispose();
		}
	}
}
