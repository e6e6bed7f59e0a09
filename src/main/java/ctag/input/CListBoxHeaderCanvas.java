/*
 * Draws the header strip of the list: one raised light-gray cell per CListBoxColoum, each sized by
 * its share of completeWeight across the canvas width, with the column title aligned by iAlign.
 * Minimum and preferred height are the font height plus 2.
 */
package ctag.input;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class CListBoxHeaderCanvas extends Canvas
{
	protected Vector coloums = new Vector();
	/**
	 * Total weight passed to every calcSize call; this class only reads it.
	 */
	protected int completeWeight = 0;

	public int getColoumCount()
	{
		return coloums.size();
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(10, getFontMetrics(getFont()).getHeight() + 2);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(10, getFontMetrics(getFont()).getHeight() + 2);
	}

	private void paintHeader(Graphics g)
	{
		if (g == null) return;
		int w = getSize().width;
		int h = getSize().height;

		for (int i = 0; i < getColoumCount(); i++)
			((CListBoxColoum) coloums.elementAt(i)).calcSize(w,
					completeWeight);

		// Cells start one pixel in, and titles sit on a baseline 4 px above the bottom.
		int x = 1;
		int coloum_w = 0;

		FontMetrics fm = g.getFontMetrics();

		for (int i = 0; i < getColoumCount(); i++)
		{
			coloum_w = ((CListBoxColoum) coloums.elementAt(i)).iSize;

			g.setColor(Color.lightGray);
			g.fill3DRect(x, 0, coloum_w, h, true);

			g.setColor(Color.black);
			String s = ((CListBoxColoum) coloums.elementAt(i)).iTitle;
			switch (((CListBoxColoum) coloums.elementAt(i)).iAlign)
			{
				case CListBoxColoum.LEFT:
				default:
					g.drawString(s, x + 3, h - 4);
					break;
				case CListBoxColoum.CENTER:
					// Same alignment arithmetic as the list rows, measured from this cell's left
					// edge x.
					g.drawString(s, x
							+ ((coloum_w - fm.stringWidth(s) + 2) / 2),
							h - 4);
					break;
				case CListBoxColoum.RIGHT:
					g.drawString(s, x + coloum_w
							- (fm.stringWidth(s) + 2), h - 4);
					break;
			}
			x += coloum_w;
		}
	}

	public void paint(java.awt.Graphics g)
	{
		g.setColor(getBackground());
		paintHeader(g);
	}
}
