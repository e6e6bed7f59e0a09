package ctag.table;

import java.awt.Graphics;

public class CTableDefaultCellRenderer implements ctag.table.CTableCellRenderer
{

  public void render(CTable table, int row, int column, Graphics g, Object val, int indent, int yPos, int len, int yLen)
  {
    if (val == null)
      return;
    
    String text = val.toString();
    g.setClip(indent, yPos-yLen, len-2, yPos);
    
    switch (table.getModel().getColumnAlign(column))
    {
      case 1 : // centered
      {
        g.drawString(text, indent+(((len-g.getFontMetrics().stringWidth(text)+2)/2)), yPos-CTable.pixelAdjust);
        break;
      }
      case 2 : // right aligned
      {
        g.drawString(text, indent+len-(g.getFontMetrics().stringWidth(text)+2), yPos-CTable.pixelAdjust);
        break;
      }
      default :
        g.drawString(text, indent+3, yPos-CTable.pixelAdjust);
    }
  }
		
}
