/*
 * Supplies a fixed 100-row, three-column table of generated values. Column 1 holds alternating
 * booleans drawn by the checkbox renderer, and the other columns hold "col,row" strings.
 * getValueAt tracks a 30-row window that starts at oldRow and calls readBuffer whenever a
 * requested row falls outside it.
 */
package ctag.table;

import java.awt.Color;
import java.util.Vector;

/**
 *
 * Default Tablemodel which contains paged versions of the table.
 */
public class CTableDefaultModel implements ctag.table.CTableModel
{
  private Vector entries = new Vector();
  private static int BUF_LEN = 30;
  private int oldRow = -99;
  private int rowCount = -1;

  private CTableCellRenderer cellRenderer = new CTableDefaultCellRenderer();
  private CTableCellRenderer booleanRenderer =  new CTableCheckBoxCellRenderer();
  

public CTableCellRenderer getCellRenderer(int ro, int co)
{
  if (co == 1)
    return booleanRenderer;
  else
    return cellRenderer;
}

public java.awt.Color getColor(int row, int col) 
{
  return Color.black;
}

public int getColumnAlign(int col)
{
  // 0 = left, 1 = centered, 2 = right aligned
  switch (col)
  {
    case 0:
      return 2;
    case 1:
      return 1;
    default:
      return 0;
  }
}

public int getColumnCount()
{
  return 3;
}

public String getColumnTitle(int col)
{
  return new StringBuffer("Column").append(col).toString(); 
}

public int getColumnWeight(int col) 
{
  return 1;
}

public int getRowCount() 
{
  return 100;
}

public Object getValueAt(int row, int col) 
{

    // The starting oldRow of -99 covers rows -99 to -70, so the first real request always reloads.
    // With oldRow 0, row 30 reloads and the window moves to 30..59.
    if ( row < oldRow || row >= (oldRow + (BUF_LEN) )) 
    {
	     readBuffer( row );
	    oldRow = row;
    }
   
    // Even rows give true, matching the checkbox renderer that getCellRenderer picks for column 1.
    if (col==1)
        return new Boolean(row % 2 == 0);
   else
        return  new StringBuffer("").append(col).append(",").append(row).toString();
}

private void readBuffer(int row) 
{
  ; // noop
}
}
