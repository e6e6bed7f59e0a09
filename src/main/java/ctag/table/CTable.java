/*
 * A scrolling table widget with a header canvas on top, a row canvas in the centre and a vertical
 * scrollbar on the right, all driven by one CTableModel. setModel hands the model to both canvases
 * and recomputes the column widths. paint recomputes widths, visible lines and the scrollbar range
 * on every repaint. The shared IvjEventHandler turns mouse presses, arrow and paging keys and
 * scrollbar moves into selection or scroll calls on CTableCanvas. CTableCanvas in turn calls back
 * setScrollBarValue and fireItemStateChanged, so listeners added here get an ItemEvent for each
 * selection change.
 */
package ctag.table;

import ctag.input.CPanel;

public class CTable extends CPanel implements java.awt.ItemSelectable {
	
	private CTableModel model = null;
	private boolean adjustHScroll = true;
	
	// local properties
	int[] widths = null;
	private java.awt.BorderLayout ivjCTableBorderLayout = null;
	private CTableHeaderCanvas ivjHeaderCanvas = null;
	private CTableCanvas ivjTableCanvas = null;
	private java.awt.Scrollbar ivjVScrollbar = null;
	transient java.awt.event.ItemListener itemListener = null;
	transient java.awt.ItemSelectable itemEventSource = null;
	
	/**
	 * Set once at class load: 2 when the os.name property is OS/2, otherwise 0.
	 */
	static int pixelAdjust = 0;
	static {
		if (System.getProperty("os.name").equals("OS/2"))
			pixelAdjust=2;
	}
	/**
	 * One handler instance serves the header, the row canvas, the scrollbar and the panel itself.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler(this);

public CTable() {

	initialize();
}

public CTable(CTableModel theModel) {
	initialize();
	setModel(theModel);
}

public synchronized void addItemListener(java.awt.event.ItemListener newListener) {		
	// AWTEventMulticaster chains listeners; adding to a null chain yields the new listener itself.
	itemListener = java.awt.AWTEventMulticaster.add(itemListener, newListener);
}
/**
 * @param newEventSource java.awt.ItemSelectable
 * @param newListener java.awt.event.ItemListener
 */
public synchronized void addItemListener(java.awt.ItemSelectable newEventSource, java.awt.event.ItemListener newListener) {
	// Also records the given source in itemEventSource; the listener is chained the same way as in
	// the one-argument form.
	itemEventSource = newEventSource;
	itemListener = java.awt.AWTEventMulticaster.add(itemListener, newListener);
}
/**
 * Distributes the canvas width over the columns: positive weights share the
 * remaining space, negative weights are fixed pixel widths.
 */
private void calcValues(boolean reCreation) {
	
	// maxWeight sums only the positive weights, the pool that the flexible columns share.
	int available, maxWeight = 0;

	for (int i = 0; i < model.getColumnCount(); i++)
		if (model.getColumnWeight(i) > 0)
			maxWeight = maxWeight + model.getColumnWeight(i);

	// The array is reused unless recreation is requested, so in-place updates reach both canvases
	// through their shared reference.
	if (reCreation || widths == null)
		widths = new int[model.getColumnCount()];
		
	// Fixed columns are taken off the canvas width first; e.g. width 400 with weights 2, -50, 1, 1
	// gives maxWeight 4 and available 350.
	available = getTableCanvas().getSize().width;
	for (int i = 0; i < model.getColumnCount(); i++)
		if (model.getColumnWeight(i) < 0)
			available = available + model.getColumnWeight(i);
			
	// Continuing the example, widths become 175, 50, 87 and 87, and integer division leaves 1 px
	// unused; if no weight is positive, a weight of 0 divides by zero, so a model needs a positive
	// weight unless all weights are negative.
	for (int i = 0; i < model.getColumnCount(); i++)
		if (model.getColumnWeight(i) >= 0)
			widths[i] = available * model.getColumnWeight(i) / maxWeight;
		else
			widths[i] = -model.getColumnWeight(i);
	
	// Both canvases hold the very same array as this table.
	getHeaderCanvas().widths = getTableCanvas().widths = widths;
}

void fireItemStateChanged(java.awt.event.ItemEvent e) {
	if (itemListener != null)
		itemListener.itemStateChanged(e);
}
/**
 * Return the CTableBorderLayout property value.
 * @return java.awt.BorderLayout
 */
private java.awt.BorderLayout getCTableBorderLayout() {
	// This local shadows the field, so each call builds a new BorderLayout with a 2 px horizontal
	// gap; initialize calls it once.
	java.awt.BorderLayout ivjCTableBorderLayout = null;
	try {
		/* Create part */
		ivjCTableBorderLayout = new java.awt.BorderLayout();
		ivjCTableBorderLayout.setHgap(2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjCTableBorderLayout;
}
/**
 * Return the HeaderCanvas property value.
 * @return HeaderCanvas
 */
private CTableHeaderCanvas getHeaderCanvas() {
	// Created on first use and cached; key presses on the header reach the same handler as those
	// on the rows.
	if (ivjHeaderCanvas == null) {
		try {
			ivjHeaderCanvas = new CTableHeaderCanvas();
			ivjHeaderCanvas.setName("HeaderCanvas");
			ivjHeaderCanvas.addKeyListener(ivjEventHandler);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeaderCanvas;
}

public CTableModel getModel() {
	return model;
}

public int getSelectedLine() {
	return getTableCanvas().getSelectedLine();

}

public Object[] getSelectedObjects() {

	return null;
}
/**
 * Return the TableCanvas property value.
 * @return TableCanvas
 */
private CTableCanvas getTableCanvas() {
	// Created on first use and cached; mouse presses and keys go to the handler, which forwards
	// them back into this canvas.
	if (ivjTableCanvas == null) {
		try {
			ivjTableCanvas = new CTableCanvas(this);
			ivjTableCanvas.setName("TableCanvas");
			ivjTableCanvas.addMouseListener(ivjEventHandler);
			ivjTableCanvas.addKeyListener(ivjEventHandler);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTableCanvas;
}
/**
 * Return the VScrollbar property value.
 * @return VScrollbar
 */
private java.awt.Scrollbar getVScrollbar() {
	if (ivjVScrollbar == null) {
		try {
			ivjVScrollbar = new java.awt.Scrollbar();
			ivjVScrollbar.setName("VScrollbar");
			ivjVScrollbar.addAdjustmentListener(ivjEventHandler);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVScrollbar;
}

private void handleException(Throwable e) {}

/**
 * Initialize the class.
 */
private void initialize() {
	setName("CTable");
	setLayout(getCTableBorderLayout());
	this.setSize(426, 240);
	this.add(getHeaderCanvas(), "North");
	this.add(getTableCanvas(), "Center");
	this.add(getVScrollbar(), "East");
	// Installs a default model, so model is non-null even after the no-argument constructor; the
	// one-argument constructor replaces it right after.
	setModel(new CTableDefaultModel());

	getTableCanvas().requestFocus();
	addMouseListener(ivjEventHandler);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		java.awt.Frame frame;
		try {
			// Uses the named test frame class if it can be loaded, otherwise a plain Frame.
			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (java.awt.Frame) aFrameClass.newInstance();
		} catch (java.lang.Throwable ivjExc) {
			frame = new java.awt.Frame();
		}
		java.awt.Component aCTable = new CTable();
		frame.add("Center", aCTable);
		frame.setSize(aCTable.getSize());
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.input.Panel");
		exception.printStackTrace(System.out);
	}
}

public void paint(java.awt.Graphics g) {

	super.paint (g);
							   
	// Widths are recomputed on every paint so they follow resizes; the scrollbar then gets value
	// visibleIndex, visible amount visibleLines, minimum 0 and maximum the row count.
	if (model != null)
		calcValues (false);
	getTableCanvas().calcVisibleLines();
	getVScrollbar().setValues
		(getTableCanvas().visibleIndex,getTableCanvas().visibleLines,0,
		model.getRowCount());
}

public synchronized void removeItemListener(java.awt.event.ItemListener newListener) {
	itemListener = java.awt.AWTEventMulticaster.remove(itemListener, newListener);
}

public void setModel (CTableModel newModel) {
	model = newModel;
	getTableCanvas().setModel(model);
	getHeaderCanvas().setModel(model);
	calcValues(true);
	getTableCanvas().repaint();
	getHeaderCanvas().repaint();
}

void setScrollBarValue(int newValue) {
	// Called by CTableCanvas after it scrolls, to keep the thumb in step; it relies on initialize
	// having already created the scrollbar.
	ivjVScrollbar.setValue(newValue);
}
    static class IvjEventHandler
        extends java.awt.event.MouseAdapter
        implements java.awt.event.KeyListener,
            java.awt.event.AdjustmentListener {
      		
		CTable table;

public void mousePressed(java.awt.event.MouseEvent e) {
    // The panel itself also reports presses to this handler, but only presses on the row canvas
    // select a row.
    if (e.getSource() == table.getTableCanvas())
        table.getTableCanvas().handleMouseEvent(e);
}

public void keyReleased(java.awt.event.KeyEvent e) {
}

public void keyTyped(java.awt.event.KeyEvent e) {
}

public void keyPressed(java.awt.event.KeyEvent e) {
    switch (e.getKeyCode()) {
    case java.awt.event.KeyEvent.VK_UP:
    	// No bounds check is needed here because setSelectedLine clamps: UP on row 0 stays at 0,
    	// and END, which passes the row count, lands on the last row.
    	table.getTableCanvas().setSelectedLine (table.getTableCanvas().getSelectedLine()-1);
    	break;
    case java.awt.event.KeyEvent.VK_DOWN:
    	table.getTableCanvas().setSelectedLine (table.getTableCanvas().getSelectedLine()+1);
    	break;
    case java.awt.event.KeyEvent.VK_PAGE_UP:
    	// Paging moves by the current number of visible lines, e.g. from row 25 with 10 visible
    	// lines PAGE_UP selects row 15.
    	table.getTableCanvas().setSelectedLine (table.getTableCanvas().getSelectedLine()-table.getTableCanvas().visibleLines);
    	break;
    case java.awt.event.KeyEvent.VK_PAGE_DOWN:
    	table.getTableCanvas().setSelectedLine (table.getTableCanvas().getSelectedLine()+table.getTableCanvas().visibleLines);
    	break;
    case java.awt.event.KeyEvent.VK_HOME:
    	table.getTableCanvas().setSelectedLine (0);
    	break;
    case java.awt.event.KeyEvent.VK_END:
    	table.getTableCanvas().setSelectedLine (table.model.getRowCount());
    	break;
    }
}

public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {
	// Each listed adjustment type hands over the scrollbar's new value, which becomes the first
	// visible row; setVisibleIndex then repaints.
	switch (e.getAdjustmentType()) {
	case java.awt.event.AdjustmentEvent.TRACK:
	case java.awt.event.AdjustmentEvent.UNIT_INCREMENT:
	case java.awt.event.AdjustmentEvent.UNIT_DECREMENT:
	case java.awt.event.AdjustmentEvent.BLOCK_INCREMENT:
	case java.awt.event.AdjustmentEvent.BLOCK_DECREMENT:
		table.getTableCanvas().setVisibleIndex (e.getValue());
	}
}

		IvjEventHandler(CTable p) {
			table = p;
		}
	}
}
