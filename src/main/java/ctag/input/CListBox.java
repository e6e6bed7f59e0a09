package ctag.input;

import java.awt.AWTEvent;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;

/**
 * List box with coloums, a header and its own scrolling.
 */
public class CListBox extends java.awt.Panel implements java.awt.event.AdjustmentListener, java.awt.ItemSelectable {
	transient java.awt.event.ActionListener actionListener;

	/**
	 * This one Vector is handed to both canvases, so a column added here is seen by header and
	 * list without copying.
	 */
	private java.util.Vector Coloums = new java.util.Vector();
	private boolean bAdjustHScroll = true;
	private boolean bPaintHeader = true;
	private java.awt.Scrollbar ivjScrollbar1 = null;
	private java.awt.Scrollbar ivjScrollbar2 = null;
	private ctag.input.CListBoxCanvas ivjCanvas = null;
	private CListBoxHeaderCanvas ivjHeadlineCanvas = null;

/**
 * added to get supported in the events
 */
public synchronized void addActionListener(java.awt.event.ActionListener l) {
	actionListener = java.awt.AWTEventMulticaster.add(actionListener, l);
	// Without this mask processEvent would not receive ActionEvents posted to this panel.
	enableEvents(AWTEvent.ACTION_EVENT_MASK);
}
/**
 * Adds a coloum to the headline.
 * @param cl CListBoxColoum
 */
public void addColoum(CListBoxColoum cl) { 
	Coloums.addElement(cl); 
	// The header keeps the running sum of all added column weights.
	this.getHeadlineCanvas().completeWeight += cl.iWeight;
	paintItems();
}
/**
 * Registers an ItemListener at the Canvas.
 * @param l java.awt.event.ItemListener
 */
public synchronized void addItemListener(java.awt.event.ItemListener l) {
	
	getCanvas().addItemListener(this, l);
}
/**
 * Adds an item at the given position.
 * @param item CListBoxItem
 * @param pos int
 */
public synchronized void addListBoxItem(CListBoxItem item, int pos) {

	getCanvas().addListBoxItem(item, pos);
	paintItems();
}
public void addListBoxItem(CListBoxItem item) {
	addListBoxItem(item, -1);
}
/**
 * Scrolls the list.
 * @param e java.awt.event.AdjustmentEvent
 */
public void adjustmentValueChanged(java.awt.event.AdjustmentEvent e) {

	
	// visibleIndex is the top row and iLines the number of rows passed to the scrollbar as its
	// visible amount; the top row stays within 0..itemCount-iLines.
	switch (e.getAdjustmentType()) {
		case java.awt.event.AdjustmentEvent.BLOCK_DECREMENT:
			// Moves 10 rows up, clamped at 0, e.g. 25 becomes 15 and 7 becomes 0.
			if (getCanvas().visibleIndex >10) getCanvas().visibleIndex-=10; else getCanvas().visibleIndex=0;
			break;
		case java.awt.event.AdjustmentEvent.BLOCK_INCREMENT:
			// Moves 10 rows down but stops at itemCount-iLines, e.g. 50 items and 12 lines: 25
			// becomes 35, 30 becomes 38; Math.max keeps 0 when there are fewer items than lines.
			if (getCanvas().visibleIndex<getItemCount()-getCanvas().iLines-10)getCanvas().visibleIndex+=10;
			else getCanvas().visibleIndex = Math.max(0, getItemCount()-getCanvas().iLines);
			break;
		case java.awt.event.AdjustmentEvent.TRACK:
			// The scrollbar value is taken as the top row; setValues in paintItems sets its range.
			getCanvas().visibleIndex = e.getValue();
			break;
		case java.awt.event.AdjustmentEvent.UNIT_DECREMENT:
			if (getCanvas().visibleIndex>0) getCanvas().visibleIndex--;
			break;
		case java.awt.event.AdjustmentEvent.UNIT_INCREMENT:
			// Stops once the last item is on the bottom row.
			if (getCanvas().visibleIndex<getItemCount()-getCanvas().iLines) getCanvas().visibleIndex++;
			break;
		}
	// Only the canvas is redrawn here; the scrollbar moved itself.
	getCanvas().paintItems(null);
}
/**
 * Removes all items.
 */
public synchronized void clear() {

	getCanvas().clear();
	paintItems();
}
/**
 * Removes the item at the given position.
 */
public synchronized void delListBoxItem(int pos) {

	getCanvas().delListBoxItem(pos);
	paintItems();
}
/**
 * Return the Canvas1 property value.
 * @return ctag.input.CListBoxCanvas iv
 */
private CListBoxCanvas getCanvas() {
	// Created on first access and reused afterwards.
	if (ivjCanvas == null) {
		try {
			ivjCanvas = new CListBoxCanvas();
			ivjCanvas.setName("Canvas");
			ivjCanvas.setBounds(new java.awt.Rectangle(0, 0, 150, 150));
			ivjCanvas.setSize(new java.awt.Dimension(150, 150));
			ivjCanvas.setMultipleMode(false);
			ivjCanvas.coloums = Coloums;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCanvas;
}
/**
 * Get coloumcound of headline
 * @return int
 */
public int getColoumCount() {

	return Coloums.size();
}
/**
 * Return the HeadlineCanvas property value.
 * @return ctag.input.CListBoxHeaderCanvas iv
 */
private CListBoxHeaderCanvas getHeadlineCanvas() {
	if (ivjHeadlineCanvas == null) {
		try {
			ivjHeadlineCanvas = new CListBoxHeaderCanvas();
			ivjHeadlineCanvas.setName("HeadlineCanvas");
			ivjHeadlineCanvas.coloums = Coloums;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeadlineCanvas;
}
/**
 * return itemcount of the Canvas
 * @return int
 */
public int getItemCount() {

	return getCanvas().getItemCount();
}
/**
 * item at the given position of the Canvas
 * @return CListBoxItem
 */
public CListBoxItem getItem(int pos) {

	return getCanvas().getItem(pos);
}
/**
 * array of items in Canvas
 * @return CListBoxItem[]
 */
public synchronized CListBoxItem[] getItems() {

	return getCanvas().getItems();
}
/**
 * Return the GridLayout property value.
 * @return java.awt.GridLayout iv
 */
private java.awt.GridLayout getPanel1GridLayout() {
	java.awt.GridLayout ivjPanel1GridLayout = null;
    final int numRows = 0;
    final int numColumns = 1;
    final int horizontalGap = 3;
	try {
	    ivjPanel1GridLayout = new java.awt.GridLayout(numRows, numColumns);
	    ivjPanel1GridLayout.setHgap(horizontalGap);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjPanel1GridLayout;
}
/**
 * Return the Scrollbar1 property value.
 * @return java.awt.Scrollbar iv
 */
private java.awt.Scrollbar getScrollbar1() {
	if (ivjScrollbar1 == null) {
		try {
			ivjScrollbar1 = new java.awt.Scrollbar();
			ivjScrollbar1.setName("Scrollbar1");
			ivjScrollbar1.setVisibleAmount(100);
			// Only this vertical bar drives adjustmentValueChanged.
			ivjScrollbar1.addAdjustmentListener(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollbar1;
}
/**
 * Return the Scrollbar2 property value.
 * @return java.awt.Scrollbar iv
 */
private java.awt.Scrollbar getScrollbar2() {
	if (ivjScrollbar2 == null) {
		try {
			ivjScrollbar2 = new java.awt.Scrollbar();
			ivjScrollbar2.setName("Scrollbar2");
			ivjScrollbar2.setEnabled(false);
			ivjScrollbar2.setVisibleAmount(100);
			ivjScrollbar2.setOrientation(java.awt.Scrollbar.HORIZONTAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjScrollbar2;
}
/**
 * used to get a list of curch chosen entrys
 */
public synchronized int[] getSelectedIndexes() {

	return getCanvas().getSelectedIndexes();
}
/**
 * used to get the selected index
 * 
 * @return int the choosen index
 */
public synchronized int getSelectedIndex() {

	return getCanvas().getSelectedIndex();
}
/**
 * @return CListBoxItem the selected item
 */
public synchronized CListBoxItem getSelectedItem() {

	return getCanvas().getSelectedItem();
}
/**
 * Search selected items, if the CListbox is in
 * multiselectmode and return them in an Array
 */
public synchronized CListBoxItem[] getSelectedItems() {

	return getCanvas().getSelectedItems();
}
/**
 * getSelectedObjects method comment.
 */
public Object[] getSelectedObjects() { 
	return null; }
/**
 * pos of the visible item (on Top)
 * @return int
 */
public int getVisibleIndex() {

	return getCanvas().visibleIndex;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * Initializes the layout
 */
private void initialize() {

    // Column 0 holds header (row 0), list (row 1) and horizontal bar (row 2); the vertical bar
    // sits in column 1 beside the list only.
    GridBagConstraints gbc1_1_1 = new java.awt.GridBagConstraints();
    GridBagConstraints gbc2_1 = new java.awt.GridBagConstraints();
    GridBagConstraints gbc2_1_1 = new java.awt.GridBagConstraints();
    GridBagConstraints gbc2_1_2 = new java.awt.GridBagConstraints();
		setName("CListBox");
		setBounds(new java.awt.Rectangle(0, 0, 240, 240));
		setLayout(new GridBagLayout());
		setSize(new java.awt.Dimension(240,240));
		setSize(240, 240);

    gbc1_1_1.gridx = 1; gbc1_1_1.gridy = 1;
    gbc1_1_1.gridwidth = 1; gbc1_1_1.gridheight = 1;
    gbc1_1_1.fill = GridBagConstraints.VERTICAL;
    gbc1_1_1.anchor = GridBagConstraints.CENTER;
    gbc1_1_1.weightx = 0.0;
    gbc1_1_1.weighty = 1.0;

    this.add(this.getScrollbar1(), gbc1_1_1);
    gbc2_1.gridx = 0; gbc2_1.gridy = 2;
    gbc2_1.gridwidth = 1; gbc2_1.gridheight = 1;
    gbc2_1.fill = GridBagConstraints.HORIZONTAL;
    gbc2_1.anchor = GridBagConstraints.CENTER;
    gbc2_1.weightx = 0.0;
    gbc2_1.weighty = 0.0;

    this.add(this.getScrollbar2(), gbc2_1);

    gbc2_1_1.gridx = 0; gbc2_1_1.gridy = 0;
    gbc2_1_1.gridwidth = 1; gbc2_1_1.gridheight = 1;
    gbc2_1_1.fill = GridBagConstraints.BOTH;
    gbc2_1_1.anchor = GridBagConstraints.CENTER;
    gbc2_1_1.weightx = 1.0;
    // Weighty 0 keeps the header at its own height; the list with weighty 1 takes all extra
    // height.
    gbc2_1_1.weighty = 0.0;

    this.add(this.getHeadlineCanvas(), gbc2_1_1);

    gbc2_1_2.gridx = 0; gbc2_1_2.gridy = 1;
    gbc2_1_2.gridwidth = 1; gbc2_1_2.gridheight = 1;
    gbc2_1_2.fill = GridBagConstraints.BOTH;
    gbc2_1_2.anchor = GridBagConstraints.CENTER;
    gbc2_1_2.weightx = 1.0;
    gbc2_1_2.weighty = 1.0;

    this.add(this.getCanvas(), gbc2_1_2);
	}
/**
 * Check if CListboxIndex pos is selected
 * @param pos int
 * @return boolean
 */
public boolean isIndexSelected(int pos) {

	// A null result counts as nothing selected.
	int p[] = getSelectedIndexes();
	if (p == null) 
		return false;
	for(int i=0;i<p.length;i++)
		if (p[i] == pos)
			return true;
	return false;
}
/**
 * get the Value from the MultipleMode property
 * @return boolean
 */
public boolean isMultipleMode() {

	return getCanvas().multipleMode;
}
/**
 * ctag.input.CListBox constructor comment.
 * @param layout java.awt.LayoutManager
 */
public CListBox(LayoutManager layout) {
	// The given layout is replaced by the GridBagLayout set in initialize.
	super(layout);
	initialize();
}
public static void main(String[] args) {
	try {
		java.awt.Frame aFrame;
		try {

			Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			aFrame = (java.awt.Frame) aFrameClass.newInstance();

		} catch (java.lang.Throwable ivjExc) {
			aFrame = new java.awt.Frame();
		}
		java.awt.Component aComponent;
			aComponent = new CListBox();
			aFrame.add("Center", aComponent);
		aFrame.setSize(aComponent.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**
 * make the one Item visible to the user
 * @param viewIndex index of the item shown on top
 */
public synchronized void makeVisible(int viewIndex) {

	// Sets the top row without clamping or repainting; the caller keeps it within
	// 0..itemCount-iLines.
	getCanvas().visibleIndex = viewIndex;
}
/**
 * Adjusts the vertical scrollbar to the items.
 */
private void paintItems() {

	// Nothing is adjusted while updates are off or before any column exists; setUpdate(true) and
	// paint catch up later.
	if (!getCanvas().update) 
		return;
	if (getColoumCount() < 1) 
		return;
	if (bAdjustHScroll)	{
		// Arguments are value, visible amount, minimum, maximum, e.g. top row 5, 12 lines, 50
		// items gives setValues(5, 12, 0, 50).
		getScrollbar1().setValues(getCanvas().visibleIndex, getCanvas().iLines, 0,getCanvas().items.size());
	}
}
/**
 * Paints the container.
 * During a paint() operation, each component's paint() method is called 
 * so that it in turn paints itself.
 * 
 */
public void paint(java.awt.Graphics g) {

	// The canvas redraw is requested first, then the children are painted and the scrollbar
	// synced.
	getCanvas().repaint();
	super.paint(g);
	paintItems();
}
/**
 * called if an item from the Canvas get choosen 
 * so send an ActionEvent to the listener that we have one.
 * @param theEvent java.awt.event.ActionEvent
 */
protected void processActionEvent(ActionEvent theEvent) {

    if (actionListener != null) {
		actionListener.actionPerformed(theEvent);
    }
}
/**
 * process a Event
 */
protected void processEvent(AWTEvent e) {

	// ActionEvents go only to the registered listeners; all other events take the normal Panel
	// path.
	if (e instanceof ActionEvent) 
		processActionEvent((ActionEvent)e);
	 else 
		super.processEvent(e);
}
/** 
 * removes a ActionListener from the CListBox
 * @param l the listener to be removed
 */
public synchronized void removeActionListener(java.awt.event.ActionListener l) {
	actionListener = java.awt.AWTEventMulticaster.remove(actionListener, l);
}
/**
 * do what is needed to make the self empty
 */
public synchronized void removeAll() {

	clear();
	// After clearing, the canvas is redrawn at once.
	getCanvas().paintItems(null);
}
/**
 * Removes an ItemListener from the Canvas.
 */
public synchronized void removeItemListener(java.awt.event.ItemListener l) {
	getCanvas().removeItemListener(l);
}
/**
 * Removes a specified item from the CListBox
 * @param pos int the position of element which had to be removed
 */
public synchronized void remove(int pos) {
	delListBoxItem(pos);
}
/**
 * Removes a specified item from the list box.
 * @param      item   the item which had to be removed
 * @exception  IllegalArgumentException may throw an Exception if item does not exist in this list
 */
public synchronized void remove(CListBoxItem item) {

	// The first item equal to the given one is removed.
	int i = getCanvas().items.indexOf(item);
	if (i < 0) 
		throw new IllegalArgumentException("item " + item +
																				" not found in list");
	remove(i);
}
/**
 * Replaces the item at the given position.
 * @param item ctag.input.CListBoxItem
 * @param pos int
 */
public synchronized void replaceItem(CListBoxItem item, int pos) {
	// Replacement is removal then insertion at the same position, so pos must name an existing
	// item.
	remove(pos);
	addListBoxItem(item,pos);
}
/**
 * select the item to make it correctly shown in list
 * @param i int
 */
public synchronized void select(int i) {
	getCanvas().select(i);
}
/**
 * Replaces all items.
 * @param LB java.util.Vector
 */
public synchronized void setListBoxItems(java.util.Vector LB) {

	clear();
	// The given Vector becomes the item list itself, so later changes to it show in the list.
	getCanvas().items = LB;
	// Scrolljump to right place
	if (getCanvas().visibleIndex  == -1) 
		getCanvas().visibleIndex = 0;
	getCanvas().repaint();
	paintItems();
}
/**
 * switching between the 2 different kinding of Handling of this CListBox
 * 1 Selection / much Selections
 * @param b boolean
 */
public synchronized void setMultipleMode(boolean b) {
	getCanvas().multipleMode = b;
}
/**
 * switches the updating of the list on or off
 * @param b boolean
 */
public void setUpdate(boolean b) {

	getCanvas().setUpdate(b);
	if (b) 
		paintItems();
}
/**
 * update(java.awt.Graphics) just calls paint() without clearing the background.
 */
public void update(java.awt.Graphics g) {
	// Skipping the background clear of the default update avoids flicker.
	paint(g); }
public CListBox() {
	initialize();
}
}
