/*
 * Callback that draws one CTable cell's value at the given offsets, width and line height.
 */
package ctag.table;

public interface CTableCellRenderer {
	
	public void render(CTable theTable, int row, int col, java.awt.Graphics g,
		Object value, int xOffset, int yOffset, int width, int lineHeight);
}
