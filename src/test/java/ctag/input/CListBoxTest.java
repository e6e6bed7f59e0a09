/*
 * Tests CListBox by showing it in a frame, clicking, pressing keys and sending scrollbar events,
 * then checking the selection, the events fired and the first visible row. Each row is a lambda
 * that returns one CListBoxColoumItem per column, with text equal to the row prefix plus the
 * column index. Painted text is measured by counting dark pixels in a screen capture of one cell.
 * Cells are taken as half the component wide and one font line high.
 */
package ctag.input;

import static org.junit.Assert.*;

import ctag.Gui;
import java.awt.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.util.Vector;
import org.junit.After;
import org.junit.Test;

public class CListBoxTest {
	Frame f;

	@After
	public void dispose() {
		if (f != null) f.dispose();
	}

	/**
	 * Column i of the row shows a+i; only column 1 gets the given font, and every other column
	 * gets null.
	 */
	static CListBoxItem row(String a, Font font) {
		return i -> { CListBoxColoumItem c = new CListBoxColoumItem(a + i); c.font = i == 1 ? font : null; return c; };
	}

	/**
	 * Builds two equal columns; for row i the texts are "r"+i+"0" and "r"+i+"1", so row 2, column
	 * 1 reads "r21".
	 */
	static CListBox list(int rows) {
		CListBox lb = new CListBox();
		lb.addColoum(new CListBoxColoum("Name", 1));
		lb.addColoum(new CListBoxColoum("Size", 1));
		for (int i = 0; i < rows; i++) lb.addListBoxItem(row("r" + i, null));
		return lb;
	}

	/**
	 * A pixel counts as dark when its lowest (blue) byte is under 100.
	 */
	static int dark(BufferedImage img) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xff) < 100) n++;
		return n;
	}

	/** Dark (text) pixels on screen in column col of row r. */
	static int dark(Component c, int r, int col) {
		// The capture rectangle is the cell shrunk by 2 px on each side and 1 px at the top; for a
		// 300 px wide canvas and col 1, it starts 152 px in and is 146 px wide.
		int h = c.getFontMetrics(c.getFont()).getHeight(), w = c.getWidth() / 2;
		Point p = c.getLocationOnScreen();
		try {
			return dark(new Robot().createScreenCapture(new Rectangle(p.x + col * w + 2, p.y + r * h + 1, w - 4, h - 1)));
		} catch (AWTException e) {
			throw new RuntimeException(e);
		}
	}

	/** The first part of the given type: the vertical scrollbar comes before the horizontal one. */
	static Component part(CListBox lb, Class type) {
		for (Component c : lb.getComponents())
			if (type.isInstance(c)) return c;
		return null;
	}

	/**
	 * Dispatches an adjustment event of the given type to the first scrollbar without changing its
	 * value; the tests expect the list to scroll by the event's type.
	 */
	static void adjust(CListBox lb, int type) {
		Scrollbar sb = (Scrollbar) part(lb, Scrollbar.class);
		sb.dispatchEvent(new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, 0));
	}

	@Test
	public void rowsSelectedByMouseAndKeysScrolledAndActed() throws Exception {
		CListBox lb = list(30);
		Vector<AWTEvent> events = new Vector<>();
		lb.addItemListener(events::add);
		lb.addActionListener(events::add);
		f = Gui.show(lb, 300, 200);
		Component canvas = part(lb, CListBoxCanvas.class);
		// h is one row's height, so y = r*h+2 lands inside visible row r.
		int h = canvas.getFontMetrics(canvas.getFont()).getHeight();
		// Waits until text appears in row 0, column 1, which shows the list has been painted.
		Gui.waitFor(() -> dark(canvas, 0, 1) > 0);
		// The scrollbar maximum is expected to equal the item count, 30.
		assertEquals(30, ((Scrollbar) part(lb, Scrollbar.class)).getMaximum());

		// A single click at y = 2h+2 selects visible row 2, whose column 1 reads "r21".
		Gui.click(canvas, 20, 2 * h + 2, 1);
		assertEquals("r21", lb.getSelectedItem().getColoum(1).text);
		ItemEvent ie = (ItemEvent) events.get(0);
		assertSame(lb, ie.getSource());
		// The item event carries the list as its source and the row object as its item.
		assertSame(lb.getItem(2), ie.getItem());
		// A double click on the same row is expected to fire ACTION_PERFORMED from the list.
		Gui.click(canvas, 20, 2 * h + 2, 2);
		assertEquals(ActionEvent.ACTION_PERFORMED, events.lastElement().getID());
		assertSame(lb, events.lastElement().getSource());
		// Down from row 2 is expected to select index 3.
		Gui.key(canvas, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
		assertEquals(3, lb.getSelectedIndex());

		// A unit increment is expected to move the first visible row to 1, and a block increment
		// to move it ten further, to 11.
		adjust(lb, AdjustmentEvent.UNIT_INCREMENT);
		assertEquals(1, lb.getVisibleIndex());
		adjust(lb, AdjustmentEvent.BLOCK_INCREMENT);
		assertEquals(11, lb.getVisibleIndex());

		// replaceItem swaps row 0, and remove then takes it out, leaving 29 items.
		lb.replaceItem(row("x", null), 0);
		assertEquals("x0", lb.getItem(0).getColoum(0).text);
		lb.remove(lb.getItem(0));
		assertEquals(29, lb.getItemCount());
		lb.setMultipleMode(true);
		// The view starts at index 11, so in multiple mode clicks on screen rows 0 and 1 are
		// expected to select both 11 and 12.
		Gui.click(canvas, 20, 2, 1);
		Gui.click(canvas, 20, h + 2, 1);
		assertArrayEquals(new int[] {11, 12}, lb.getSelectedIndexes());
	}

	@Test
	public void layoutConstructorKeyScrollAndInsertBeforeSelection() throws Exception {
		// With the layout constructor, the canvas is still expected among the list's direct
		// components.
		CListBox lb = new CListBox(new FlowLayout());
		lb.addColoum(new CListBoxColoum("Name", 1));
		for (int i = 0; i < 30; i++) lb.addListBoxItem(row("r" + i, null));
		f = Gui.show(lb, 300, 200);
		CListBoxCanvas canvas = (CListBoxCanvas) part(lb, CListBoxCanvas.class);
		assertNotNull(canvas);
		Gui.waitFor(() -> dark(canvas, 0, 0) > 0);
		// iLines is the canvas's count of visible rows; Down from the last visible row is expected
		// to select the next row and scroll the view by one.
		int last = canvas.iLines - 1;
		lb.select(last);
		Gui.key(canvas, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
		assertEquals(last + 1, lb.getSelectedIndex());
		assertEquals(1, lb.getVisibleIndex());
		// Inserting at 0 shifts every index, and the selection is expected to follow its item
		// (text "r"+(last+1)+"0") rather than stay at its index.
		lb.addListBoxItem(row("n", null), 0);
		assertEquals("r" + (last + 1) + "0", lb.getSelectedItem().getColoum(0).text);
		Gui.key(canvas, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
		assertEquals("r" + (last + 2) + "0", lb.getSelectedItem().getColoum(0).text);
	}

	@Test
	public void widthsFontDeletionAndBlockScroll() throws Exception {
		CListBox lb = list(0);
		// Only column 1 of the first row gets the 30-point bold font, so column 0 text "a0" should
		// paint the same in rows 0 and 1.
		lb.addListBoxItem(row("a", new Font("Dialog", Font.BOLD, 30)));
		for (int i = 0; i < 3; i++) lb.addListBoxItem(row("a", null));
		f = new Frame();
		f.add(lb);
		// addNotify creates the peers without showing the frame, so validate can size the canvas
		// before it is painted into an image.
		f.addNotify();
		f.setSize(300, 200);
		f.validate();
		Component canvas = part(lb, CListBoxCanvas.class);
		BufferedImage img = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.black);
		g.setFont(canvas.getFont());
		canvas.paint(g);
		int h = canvas.getFontMetrics(canvas.getFont()).getHeight();
		// The sub-image matches what dark(canvas, 0, 0) captures on screen for row 0, column 0.
		assertTrue("rows painted before the header", dark(img.getSubimage(2, 1, img.getWidth() / 2 - 4, h - 1)) > 0);

		f.setVisible(true);
		Gui.waitFor(canvas::isShowing);
		// Waits until column 0 of row 0 has text and paints with the same dark-pixel count as row
		// 1.
		Gui.waitFor(() -> dark(canvas, 0, 0) > 0 && dark(canvas, 0, 0) == dark(canvas, 1, 0));

		// Row 3 is selected and then deleted, so no row is expected to stay selected, and the
		// scrollbar maximum drops to 3.
		Gui.click(canvas, 20, 3 * h + 2, 1);
		lb.delListBoxItem(3);
		assertNull(lb.getSelectedItem());
		Gui.waitFor(() -> dark(canvas, 3, 0) == 0);
		assertEquals(3, ((Scrollbar) part(lb, Scrollbar.class)).getMaximum());
		Vector v = new Vector();
		v.add(row("n", null));
		v.add(row("n", null));
		// setListBoxItems replaces all rows with two, so row 2 goes blank and the maximum becomes
		// 2.
		lb.setListBoxItems(v);
		Gui.waitFor(() -> dark(canvas, 2, 0) == 0 && dark(canvas, 1, 0) > 0);
		assertEquals(2, ((Scrollbar) part(lb, Scrollbar.class)).getMaximum());
		// With only two rows, a block increment is expected to leave the first visible row at 0.
		adjust(lb, AdjustmentEvent.BLOCK_INCREMENT);
		assertEquals(0, lb.getVisibleIndex());
		// After clear, row 0 is expected to paint no text.
		lb.clear();
		Gui.waitFor(() -> dark(canvas, 0, 0) == 0);
	}
}
