/*
 * Lets a list-box row return a cell item for a given column index.
 */
package ctag.input;

public interface CListBoxItem
{
	public CListBoxColoumItem getColoum(int i);
}
