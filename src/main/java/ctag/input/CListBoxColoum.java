/*
 * Holds one list-box column's title, alignment code and weight; calcSize scales a share of the
 * total by that weight.
 */
package ctag.input;

public class CListBoxColoum
{
	public final static int LEFT = 0;
	public final static int CENTER = 1;
	public final static int RIGHT = 2;
	protected String iTitle = "";
	protected int iWeight = 1;
	protected int iSize = 0;
	protected int iAlign = CENTER;
	/**
	 * Integer math: all 300, w 4, weight 2 gives (300/4)*2 = 150; w of 0 throws
	 * ArithmeticException.
	 */
	protected void calcSize(int all, int w)
	{
		iSize = (all / w) * iWeight;
	}
	public CListBoxColoum(String title, int weight, int align)
	{
		iTitle = title;
		iWeight = weight;
		iAlign = align;
	}
	public CListBoxColoum(String title, int weight)
	{
		iTitle = title;
		iWeight = weight;
	}
}
