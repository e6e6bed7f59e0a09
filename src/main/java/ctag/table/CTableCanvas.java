/*
 * Draws the rows of a CTable's model, tracks the selected row and the first visible row, and
 * scrolls by repainting. Cell contents come from each cell renderer of the model, placed by the
 * widths array that CTable shares with the header. A selection change clamps to the model, scrolls
 * the view when needed and reports to CTable through fireItemStateChanged. Scrolling reports the
 * new first row through setScrollBarValue. Full repaints go through update, which draws into an
 * off-screen image before copying it to the screen.
 */
package ctag.table;

class CTableCanvas extends java.awt.Canvas implements java.awt.event.FocusListener {

	// CTable local properties
	int[] widths = null;
	java.awt.FontMetrics theFontMetrics = null;
	int lineHeight = 0;
	CTableModel theModel = null;
	/**
	 * Index of the model row drawn at the top.
	 */
	int visibleIndex = 0;
	/**
	 * Number of rows that fit fully, recomputed by calcVisibleLines; 10 holds only until the first
	 * computation.
	 */
	int visibleLines = 10;
	int selectedLine = 0;
	boolean hasFocus = false;
	CTable theTable;

public CTableCanvas(CTable theTable) {
	super();
	this.theTable = theTable;
	init();
}
/**
 * Computes the line height and the number of visible lines.
 */
void calcVisibleLines() {
	// Font metrics come from getGraphics and are cached on the first call, so the canvas must be
	// displayable by then, and the line height is fixed from that point on.
	if (theFontMetrics == null) {
		theFontMetrics = getGraphics().getFontMetrics();
		lineHeight = theFontMetrics.getHeight();
	}

	// Partial rows are dropped, e.g. height 200 and line height 16 give 12 lines.
	visibleLines = getSize().height / lineHeight;

	// Pulls the top row back so the last page is full: 30 rows and 12 visible lines cap
	// visibleIndex at 18, while with 5 rows the cap is -7 and is raised to 0.
	if (visibleIndex > theModel.getRowCount() - visibleLines) {
		visibleIndex = theModel.getRowCount() - visibleLines;
		if (visibleIndex < 0)
			visibleIndex = 0;
	}
}

public void focusGained(java.awt.event.FocusEvent e) {
	hasFocus = true;
	paintItem (getGraphics(),selectedLine);
}

public void focusLost(java.awt.event.FocusEvent e) {
	hasFocus = false;
	paintItem (getGraphics(),selectedLine);
}

public CTableModel getModel() {
	return theModel;
}

public int getSelectedLine() {
	return selectedLine;
}
/**
 * Selects the line under the mouse.
 * @param e java.awt.event.MouseEvent
 */
void handleMouseEvent(java.awt.event.MouseEvent e) {
	e.getPoint();
	// Row = y / lineHeight + first visible row, e.g. y 37, line height 16 and visibleIndex 4
	// select row 6.
	setSelectedLine (e.getY() / lineHeight + (visibleIndex));
}

private void init() {
	addFocusListener(this);
}
    /**
     * Paints a single row if it is visible.
     * @param g java.awt.Graphics
     */
private void paintItem (java.awt.Graphics g, int i) {

	// A row one past the last full line still paints, covering a partly visible bottom row.
	if ((i < visibleIndex) || (i > visibleIndex + visibleLines))
		return;
	// y is the bottom edge of the row: the top visible row gets y = lineHeight and fills from 0.
	int y = (i - visibleIndex + 1) * lineHeight;

	if (selectedLine == i) {
		g.setColor (java.awt.Color.lightGray);
		g.fillRect (0,y-lineHeight,getSize().width,lineHeight);
		if (hasFocus) {
			g.setColor (java.awt.Color.black);
			g.drawRect (0,y-lineHeight,getSize().width,lineHeight-1);
		}
	}
	else {
		g.setColor (java.awt.Color.white);
		g.fillRect (0,y-lineHeight,getSize().width,lineHeight);
	}
	
	int x = 0;

	// Each renderer gets the cell's left x, the row's bottom y and its column width; x then
	// advances by that width.
	for (int c = 0; c < theModel.getColumnCount(); c++) {
		g.setColor (theModel.getColor(i,c));
		Object o = theModel.getValueAt(i, c);
		theModel.getCellRenderer(i,c).render(theTable, i,c, g, o, x, y, widths[c], lineHeight);
		x = x + widths[c];
	}

	g.setColor (java.awt.Color.gray);
	// Renderers may narrow the clip, as the checkbox renderer does, so it is reset before the
	// column separators are drawn.
	g.setClip (0,0,getSize().width,getSize().height);
	// Separators start after the first column, one between each pair of neighbouring columns.
	x = widths[0];

	for (int c = 1; c < theModel.getColumnCount(); c++) {
		g.drawLine(x, y, x, y - lineHeight);
		x = x + widths[c];
	}
}
    /**
     * Paints all visible rows.
     * @param g java.awt.Graphics
     */
private void paintItems (java.awt.Graphics g) {
	for (int i = visibleIndex; i < visibleIndex + visibleLines; i++)
		if (i < theModel.getRowCount())
			paintItem (g, i);
}

public void paint(java.awt.Graphics g) {
	update (g);
}

public void refresh() {
	update (getGraphics());
}

public void setModel(CTableModel newModel) {
	theModel = newModel;
}
/**
 * @param newSelectedLine int
 */
public void setSelectedLine (int newSelectedLine) {
	// Clamped to 0..rowCount-1; with an empty model the result is -1.
	if (newSelectedLine < 0)
		newSelectedLine = 0;
	if (newSelectedLine >= theModel.getRowCount())
		newSelectedLine = theModel.getRowCount() - 1;

	// Selecting the same row causes no repaint and no ItemEvent.
	if (newSelectedLine == selectedLine)
		return;
	int oldLine = selectedLine;
	selectedLine = newSelectedLine;
	// The old row is repainted first to clear its highlight, which works because selectedLine has
	// already moved on.
	paintItem (getGraphics(), oldLine);
	if (selectedLine < visibleIndex)
		setVisibleIndex (newSelectedLine);
	// Scrolls just enough to show the row, e.g. visibleIndex 0, 10 lines and new row 10 give a
	// first row of 1.
	if (selectedLine >= visibleIndex + visibleLines)
		setVisibleIndex (selectedLine - visibleLines + 1);
	paintItem (getGraphics(), selectedLine);
	theTable.fireItemStateChanged (new java.awt.event.ItemEvent(theTable, java.awt.event.ItemEvent.ITEM_STATE_CHANGED,
			new Integer(selectedLine), java.awt.event.ItemEvent.SELECTED));
}
/**
 * Scrolls to the given first row; single-line steps are done by copying the area.
 * @param newShowFrom int
 */
public void setVisibleIndex(int newShowFrom) {
	        
	// A step of one row copies the existing pixels one line up or down and paints only the exposed
	// row; any other step repaints everything.
	int diff = newShowFrom - visibleIndex;
	visibleIndex = newShowFrom;
	
	if (diff == 1) {
		getGraphics().copyArea (0,lineHeight,getSize().width,getSize().height-theFontMetrics.getHeight(),0,-lineHeight);
		paintItem (getGraphics(), visibleIndex + visibleLines - 1);
    }
    else if (diff == -1) {
         getGraphics().copyArea (0,0,getSize().width,(visibleLines-1)*(theFontMetrics.getHeight()),0,lineHeight);
         paintItem (getGraphics(), visibleIndex);
    }
    else {
		refresh();
	}
	
	// Keeps the scrollbar thumb at the new first row.
	theTable.setScrollBarValue(visibleIndex);
}
public void update(java.awt.Graphics g) {

	// Drawing off screen first and then copying the image avoids flicker; calcVisibleLines runs
	// first so the row range fits the current size.
	java.awt.Image maximg = createImage(getSize().width,getSize().height);
	calcVisibleLines();
	paintItems (maximg.getGraphics());
	g.drawImage(maximg,0,0,this);
}
}
