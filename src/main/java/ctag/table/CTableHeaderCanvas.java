/*
 * Paints a column header strip with one raised light-gray box per model column, laid left to right
 * by the widths array. Each title is aligned like the cells below it. paint delegates to
 * paintHeader, which needs both a model and widths before it draws anything.
 */
package ctag.table;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class CTableHeaderCanvas extends java.awt.Canvas
{  

  protected Vector coloums = new Vector();
  protected int completeWeight = 0;
  private CTableModel model = null;
  private int tableWidth = 0;
  
  /**
   * Pixel widths indexed like the model's columns, so it must hold at least getColumnCount()
   * entries. It stays null until other code in the package assigns it, and until then nothing is
   * drawn.
   */
  int widths[] = null;

public Dimension getMinimumSize()
{
  return new Dimension(10, getGraphics().getFontMetrics().getHeight()+2);
}
/**
 * @return java.awt.Dimension
 */
public Dimension getPreferredSize()
{
  return new Dimension(10, getGraphics().getFontMetrics().getHeight()+2);
}

public CTableHeaderCanvas(CTableModel model)
{
  setModel(model);
}

private void paintHeader(java.awt.Graphics g)
{

  if (g == null || model == null)
    return;
  if (widths == null)
    return;
    
  int height = getSize().height;  
  // Running x position: each column starts where the previous one ended, beginning one pixel in.
  int cs = 1;    
  String text;
  FontMetrics fm = g.getFontMetrics();

  for (int i = 0; i < model.getColumnCount(); i++)
  {  
    g.setColor(Color.lightGray);
    g.fill3DRect(cs, 0, widths[i], height, true);    
    g.setColor(Color.black);
    text = model.getColumnTitle(i);

    switch (model.getColumnAlign(i))
    {
      case 1 : // centered
      {
        // Uses the same alignment codes as the cell renderer, with the baseline placed pixelAdjust
        // above the canvas bottom.
        g.drawString(text, cs+(((widths[i]-fm.stringWidth(text)+2)/2)), height-CTable.pixelAdjust);
        break;
      }
      case 2 : // right aligned
      {
        g.drawString(text, cs+widths[i]-(fm.stringWidth(text)+2), height-CTable.pixelAdjust);
        break;
      }
      default :
        g.drawString(text, cs+3, height-CTable.pixelAdjust);
    }        
    cs += widths[i];
  }  
}
public void paint(java.awt.Graphics g)
{  
  g.setColor(getBackground());
  paintHeader(g);
}

public void setModel(CTableModel model)
{
  this.model = model;
}

public void setTableWidth(int width)
{
  this.tableWidth = width;
}

public CTableHeaderCanvas()
{
}
}
