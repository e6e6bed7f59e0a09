/*
 * Carries one cell's text, a LEFT/CENTER/RIGHT alignment code and optional font and color;
 * constructors without an alignment keep LEFT.
 */
package ctag.input;

import java.awt.Color;
import java.awt.Font;

public class CListBoxColoumItem
{

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	public String text;
	public int lrc = LEFT;
	public Font font = null;
	public Color color = null;

	public CListBoxColoumItem(String text, int lrc)
	{
		this.text = text;
		this.lrc = lrc;
	}

	public CListBoxColoumItem(String text)
	{
		this.text = text;
	}

	public CListBoxColoumItem()
	{
		text = "";
	}

}
