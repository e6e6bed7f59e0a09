/*
 * Draws a scrolling list of CListBoxItem rows, split into columns, on an AWT canvas and keeps a
 * selection over those rows. The items Vector holds the rows, selected holds the chosen indexes,
 * visibleIndex is the first row on screen and actIndex is the focused row. Mouse presses and the
 * arrow and space keys go through setActIndex and select, which update that state, repaint only
 * the rows affected through paintItems(null, ...), and then notify item listeners. Column widths
 * are the weight share of each CListBoxColoum, recomputed on every paint, and nothing is drawn
 * while coloums is empty or update is false.
 */
package ctag.input;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class CListBoxCanvas extends Canvas implements KeyListener,
		MouseListener, ItemSelectable
{
	/**
	 * Column definitions, matched to each item's cells by position; paintItems draws nothing while
	 * this is empty.
	 */
	protected Vector coloums = new Vector();
	/**
	 * Number of rows that fit the canvas height, recomputed as height / LINE_HEIGHT on each paint;
	 * it caps repaint ranges and decides scrolling in select.
	 */
	protected int iLines = 10;
	transient ItemListener itemListener;
	protected Vector items = new Vector();
	/**
	 * Row height in pixels; it starts at 15 and is replaced by the font height on the first real
	 * paint, and mouse hit tests divide y by it.
	 */
	protected int LINE_HEIGHT = 15;
	protected boolean multipleMode = false;
	/**
	 * Indexes into items; at most one entry in single mode, in click order in multiple mode, and
	 * never duplicated because select returns early for an index already present.
	 */
	protected int[] selected = new int[0];
	protected boolean update = true;
	protected int visibleIndex = 0; // first visible item (index)
	protected int actIndex = 1; // item in focus (index)

	/**
	 * Object reported as the source of every ItemEvent; it defaults to this canvas.
	 */
	private ItemSelectable itemEventSource = this;

	public synchronized void addItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void addItemListener(ItemSelectable eventSource,
			ItemListener l)
	{
		// Changes the source for all later events, including those reaching listeners added
		// earlier.
		itemEventSource = eventSource;
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void addListBoxItem(CListBoxItem item, int index)
	{
		// Any index outside 0..size-1 becomes -1, meaning append; an index equal to the size also
		// appends.
		if (index < -1 || index >= items.size()) index = -1;
		if (index == -1)
			items.addElement(item);
		else
		{
			items.insertElementAt(item, index);
			// Insertion shifts later items down one, so stored indexes at or past the insertion
			// point move with them: selected {3}, insert at 2 gives {4}.
			for (int i = 0; i < selected.length; i++)
				if (selected[i] >= index) selected[i]++;
			if (actIndex >= index) actIndex++;
		}
		// clear leaves visibleIndex at -1, so the first new item resets it to the top.
		if (visibleIndex == -1) visibleIndex = 0;
		paintItems(null);
	}

	public synchronized void clear()
	{
		items = new Vector();
		visibleIndex = -1;
		selected = new int[0];
		repaint();
	}

	public synchronized void delListBoxItem(int index)
	{
		delListBoxItems(index, index);
	}

	private synchronized void delListBoxItems(int from, int to)
	{
		// Removes from the highest index down so that each removal does not shift indexes still to
		// be removed; the whole selection is then dropped.
		for (int i = to; i >= from; i--)
			items.removeElementAt(i);
		selected = new int[0];
		repaint();
	}

	private void fireItemStateChanged(ItemEvent e)
	{
		if (itemListener != null)
			itemListener.itemStateChanged(e);
	}

	public int getColoumCount()
	{
		return coloums.size();
	}

	public int getItemCount()
	{
		return items.size();
	}

	public CListBoxItem getItem(int i)
	{
		return (CListBoxItem) items.elementAt(i);
	}

	public synchronized CListBoxItem[] getItems()
	{
		CListBoxItem rc[] = new CListBoxItem[items.size()];
		items.copyInto(rc);
		return rc;
	}

	public synchronized int[] getSelectedIndexes()
	{
		return selected;
	}

	public synchronized int getSelectedIndex()
	{
		int i[] = getSelectedIndexes();
		// Returns -1 both when nothing is selected and when several rows are selected.
		return (i.length == 1) ? i[0] : -1;
	}

	public synchronized CListBoxItem getSelectedItem()
	{
		int i = getSelectedIndex();
		return (i < 0) ? null : getItem(i);
	}

	public synchronized CListBoxItem[] getSelectedItems()
	{
		int i[] = getSelectedIndexes();
		CListBoxItem rc[] = new CListBoxItem[i.length];
		for (int x = 0; x < i.length; x++)
			rc[x] = getItem(i[x]);
		return rc;
	}

	public Object[] getSelectedObjects()
	{
		return null;
	}

	/**
	 * Gets the visibleIndex property (int) value.
	 * 
	 * @return The visibleIndex property value.
	 */
	public int getVisibleIndex()
	{
		return visibleIndex;
	}

	private void handleException(Throwable e)
	{
	}

	/**
	 * Initializes the Canvas.
	 */
	private void initialize()
	{
		setName("CListBoxCanvas");
		setSize(150, 150);
		addMouseListener(this);
		addKeyListener(this);
	}

	public boolean isIndexSelected(int index)
	{
		int i[] = getSelectedIndexes();
		// select sets selected to null for a moment while it repaints the old row, so this must
		// tolerate null.
		if (i == null) return false;
		for (int x = 0; x < i.length; x++)
			if (i[x] == index) return true;
		return false;
	}

	public boolean isMultipleMode()
	{
		return multipleMode;
	}

	public void keyPressed(KeyEvent e)
	{
		// Up and Down move focus and select in one step, bounded by the list; space selects the
		// focused row, which select ignores if it is already selected.
		if (e.getKeyCode() == e.VK_DOWN && actIndex < items.size() - 1)
			select(actIndex + 1);
		else
		if (e.getKeyCode() == e.VK_UP && actIndex > 0)
			select(actIndex - 1);
		else
		if (e.getKeyCode() == e.VK_SPACE) select(actIndex);
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * Main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args)
	{
		// Tries to load a test frame class by name and falls back to a plain Frame, then shows the
		// canvas at its 150x150 size.
		try
		{
			Frame frame;
			try
			{
				Class aFrameClass = Class
						.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (Frame) aFrameClass.newInstance();
			}
			catch (Throwable exc)
			{
				frame = new Frame();
			}
			Component comp = new CListBoxCanvas();
			frame.add("Center", comp);
			frame.setSize(comp.getSize());
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err
					.println("Exception occurred in main() of ctag.input.CListBoxCanvas");
			exception.printStackTrace(System.out);
		}
	}

	public synchronized void makeVisible(int visibleIndex)
	{
		// Only stores the first row; the view changes on the next paint.
		this.visibleIndex = visibleIndex;
	}

	public void mouseClicked(MouseEvent e)
	{
		// Maps y to a row as y / LINE_HEIGHT + visibleIndex (y=40, height 15, visibleIndex 5 gives
		// row 7) and fires ACTION_PERFORMED with an empty command on the parent only for a double
		// click on an existing row.
		if (e.getClickCount() == 2 && e.getY() / LINE_HEIGHT + visibleIndex < getItemCount())
			getParent().dispatchEvent(new ActionEvent(getParent(), ActionEvent.ACTION_PERFORMED, ""));
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
		int l = e.getY() / LINE_HEIGHT;
		// Both calls ignore rows past the end of the list, so a click below the last row changes
		// nothing.
		setActIndex(l + visibleIndex);
		select(l + visibleIndex);
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * from and to are inclusive screen row offsets, 0 being the top visible row, clamped to iLines
	 * and the item count.
	 */
	private void paintItems(Graphics g, int from, int to)
	{
		if (!update) return;
		if (getColoumCount() < 1) return;
		int BASELINE_OFFSET = -3;
		if (to > iLines) to = iLines;
		if (to > getItemCount()) to = getItemCount();
		if (g == null)
		{
			// With no graphics given, uses the canvas's own, recurses and disposes it; when
			// getGraphics returns null nothing is drawn.
			g = getGraphics();
			if (g != null) try { paintItems(g, from, to); } finally { g.dispose(); }
			return;
		}
		if (g == null) return;
		LINE_HEIGHT = g.getFontMetrics().getHeight();
		int w = getSize().width;
		int h = getSize().height;
		iLines = h / LINE_HEIGHT;
		// Weights are summed so calcSize can give each column its share of the width w.
		int weight = 0;
		for (int c = 0; c < getColoumCount(); c++)
			weight += ((CListBoxColoum) coloums.elementAt(c)).iWeight;
		for (int c = 0; c < getColoumCount(); c++)
			((CListBoxColoum) coloums.elementAt(c)).calcSize(w, weight);
		if (getItemCount() == 0)
		{
			g.setColor(getBackground());
			g.fillRect(0, 0, w, h);
			return;
		}
		// Incoming color, used for cells with no color of their own and restored at the end.
		Color foreground = g.getColor();
		int i;

		// On exit i is one past the last row drawn, which sets the height of the separator lines.
		for (i = from; i <= to && i + visibleIndex < items.size(); i++)
		{
			CListBoxItem actItem = (CListBoxItem) items
					.elementAt(i + visibleIndex);

			if (isIndexSelected(i + visibleIndex))
				g.setColor(Color.lightGray);
			else
				g.setColor(Color.white);

			// The whole row is clipped first so the fill spans every column before each cell
			// narrows the clip.
			g.setClip(0, i * LINE_HEIGHT, w, LINE_HEIGHT + 1);
			g.fillRect(0, i * LINE_HEIGHT, w, LINE_HEIGHT);
			{

				int x = 0;
				int str_w = 0;
				for (int c = 0; c < getColoumCount(); c++)
				{
					int coloum_w = ((CListBoxColoum) coloums.elementAt(c)).iSize;
					CListBoxColoumItem coloum = actItem.getColoum(c);
					// x is advanced first, so x - coloum_w is the cell's left edge and the cell
					// clip leaves one pixel on each side.
					x += coloum_w;

					// clip
					g.setClip(x - coloum_w + 1, i * LINE_HEIGHT,
							coloum_w - 2, LINE_HEIGHT);

					// font
					if (coloum.font != null)
						g.setFont(coloum.font);
					else
						g.setFont(getFont());

					// color
					if (coloum.color != null)
						g.setColor(coloum.color);
					else
						g.setColor(foreground);

					// draw string
					String s = coloum.text;
					// Left text starts 3 px in; for a 100 px column and 40 px text, right
					// alignment gives offset 100-(40+2)=58 and centering gives (100-40+2)/2=31,
					// with the baseline 3 px above the row bottom.
					switch (coloum.lrc)
					{
						case CListBoxColoumItem.LEFT:
						default:
							g.drawString(s, (x - coloum_w) + 3, (i + 1)
									* LINE_HEIGHT
									+ BASELINE_OFFSET);
							break;
						case CListBoxColoumItem.RIGHT:
							g.drawString(s, (x - coloum_w)
									+ (coloum_w - (g.getFontMetrics()
											.stringWidth(s) + 2)), (i + 1)
									* LINE_HEIGHT + BASELINE_OFFSET);
							break;
						case CListBoxColoumItem.CENTER:
							g
									.drawString(
											s,
											(x - coloum_w)
													+ ((coloum_w - g
															.getFontMetrics()
															.stringWidth(s) + 2) / 2),
											(i + 1) * LINE_HEIGHT
													+ BASELINE_OFFSET);
							break;

					}
				}

			}

		}

		// vertical column separators
		g.setColor(Color.gray);
		g.setClip(0, 0, w, h);
		int x = 0;
		// Separators sit at the left edge of every column after the first; reading column 0 here
		// relies on the earlier column-count check.
		x += ((CListBoxColoum) coloums.elementAt(0)).iSize;
		for (int c = 1; c < getColoumCount(); c++)
		{
			int coloum_w = ((CListBoxColoum) coloums.elementAt(c)).iSize;
			g.drawLine(x, 0, x, i * LINE_HEIGHT);
			x += coloum_w;
		}

		g.setColor(foreground);
	}

	protected void paintItems(Graphics g)
	{
		paintItems(g, 0, iLines);
	}

	public void paint(java.awt.Graphics g)
	{
		// Recomputes iLines from the current LINE_HEIGHT before the full repaint.
		iLines = getSize().height / LINE_HEIGHT;
		paintItems(g);
	}

	protected void processItemEvent(ItemEvent e)
	{
		if (itemListener != null) itemListener.itemStateChanged(e);
	}

	public synchronized void removeItemListener(ItemListener l)
	{
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	public synchronized void select(int index)
	{
		// Out-of-range and already-selected indexes are ignored, so select never deselects.
		if (index >= getItemCount() || index < 0) return;
		for (int i = 0; i < selected.length; i++)
			if (selected[i] == index) return;

		if (!multipleMode)
		{
			// In single mode the old row is repainted after selected is emptied, so it loses its
			// highlight.
			if (selected.length != 0)
			{
				int oldIndex = selected[0];
				selected = null;
				paintItems(null, oldIndex - visibleIndex, oldIndex
						- visibleIndex);
			}

			selected = new int[1];
			selected[0] = index;
			// Scrolls the row into view: above the top it becomes the top; below the bottom it
			// becomes the last visible row (iLines 10, visibleIndex 0, index 12 gives visibleIndex
			// 3); otherwise only that row is repainted.
			if (index < visibleIndex)
			{
				visibleIndex = index;
				paintItems(null);
			}
			else if (iLines > 0 && index >= visibleIndex + iLines)
			{
				visibleIndex = index - iLines + 1;
				paintItems(null);
			}
			else
			{
				paintItems(null, index - visibleIndex, index - visibleIndex);
			}
		}
		else
		{
			// Multiple mode appends the index to a copy of the array and repaints every visible
			// row.
			int i[] = new int[selected.length + 1];
			System.arraycopy(selected, 0, i, 0, selected.length);
			i[selected.length] = index;
			selected = i;
			paintItems(null);
		}

		actIndex = index;

		// Fired last, after selection, focus and scrolling are updated, with the item object as
		// the event's item.
		fireItemStateChanged(new ItemEvent(itemEventSource,
				ItemEvent.ITEM_STATE_CHANGED, items.elementAt(index),
				ItemEvent.SELECTED));
	}

	protected void setActIndex(int index)
	{
		if (index >= getItemCount() || index < 0) return;
		int o = actIndex;
		actIndex = index;
		// Repaints the previous focus row and then the new one.
		paintItems(null, o - visibleIndex, o - visibleIndex);
		paintItems(null, actIndex - visibleIndex, actIndex - visibleIndex);
	}

	public synchronized void setMultipleMode(boolean multipleMode)
	{
		this.multipleMode = multipleMode;
	}

	public void setUpdate(boolean u)
	{
		update = u;
		// Turning updates back on repaints all visible rows at once.
		if (update) paintItems(null);
	}

	public CListBoxCanvas()
	{
		super();
		initialize();
	}
}
