/*
 * Draws a cell value as text, clipped to its cell and aligned by the model's alignment for that
 * column.
 */
package ctag.table;

import java.awt.Graphics;

public class CTableDefaultCellRenderer implements ctag.table.CTableCellRenderer
{

  public void render(CTable table, int row, int column, Graphics g, Object val, int xOffset, int yPos, int width, int lineHeight)
  {
    // Null values draw nothing.
    if (val == null)
      return;
    
    String text = val.toString();
    g.setClip(xOffset, yPos-lineHeight, width-2, yPos);
    
    switch (table.getModel().getColumnAlign(column))
    {
      case 1 : // centered
      {
        // Code 1 centers the text: with width 100 and text width 40, x is xOffset+(100-40+2)/2 =
        // xOffset+31. Code 2 right-aligns 2 pixels in, and any other code left-aligns 3 pixels in.
        g.drawString(text, xOffset+(((width-g.getFontMetrics().stringWidth(text)+2)/2)), yPos-CTable.pixelAdjust);
        break;
      }
      case 2 : // right aligned
      {
        g.drawString(text, xOffset+width-(g.getFontMetrics().stringWidth(text)+2), yPos-CTable.pixelAdjust);
        break;
      }
      default :
        g.drawString(text, xOffset+3, yPos-CTable.pixelAdjust);
    }
  }
		
}
