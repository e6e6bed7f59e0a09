package ctag.table;

public class CTableCheckBoxCellRenderer implements CTableCellRenderer {
	/**
	 *  For a checkbox the following configuration property must be set
	 *    1) The cell must contain a Boolean value
	 */
	
	public void render(CTable theTable, int row, int col,
		java.awt.Graphics g,Object value,
		int xOffset, int yOffset, int width, int lineHeight) {

		if (value == null) return;
		if (!(value instanceof Boolean)) return;

		g.setClip(xOffset,yOffset-lineHeight,width-2,yOffset);
		
		xOffset += 3;
		
		switch (theTable.getModel().getColumnAlign(col)) {
		case 1: // centered
			xOffset = (width / 2) + xOffset - 10 / 2 - 3;
			break;
		case 2: // right aligned
			xOffset = (width -3) + xOffset - 3 - 10;
			break;
		}
		
		g.drawRect (xOffset,yOffset-lineHeight+1,10,lineHeight-3);
		if (((Boolean)value).booleanValue()) {
			g.drawLine (xOffset,yOffset-lineHeight+1,xOffset + 10,yOffset - 2);
			g.drawLine (xOffset+10,yOffset-lineHeight+1,xOffset,yOffset - 2);
		}

		return;
	}
}
