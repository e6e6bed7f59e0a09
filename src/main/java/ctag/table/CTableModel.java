/*
 * Declares what a table model supplies: per-cell renderer, color and value, per-column alignment,
 * title and weight, and the row and column counts.
 */
package ctag.table;

import java.awt.Color;

/**
 * This interface represents the tableModel
 */
public interface CTableModel
{
  public CTableCellRenderer getCellRenderer(int ro, int co);

  public Color getColor(int row, int col);
  public int getColumnAlign(int col);
  public int getColumnCount();
  public String getColumnTitle(int col);
  public int getColumnWeight(int col);
  public int getRowCount();
  public Object getValueAt(int row, int col);
}
