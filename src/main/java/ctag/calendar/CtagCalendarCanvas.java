/*
 * Abstract AWT canvas for calendar views. The constructor runs init, which registers the canvas as
 * its own mouse listener, and clicks are then passed to the subclass's processMouseClicked. All
 * other mouse events are ignored.
 */
package ctag.calendar;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;

public abstract class CtagCalendarCanvas extends Canvas implements MouseListener {
	protected final DateFormatSymbols dfSymb = new DateFormatSymbols();
	protected int fontHeight = 10;
	protected int colWidth = 10;
	protected int colHeight = 10;
public CtagCalendarCanvas() {
	super();
	// A subclass that overrides init must call super.init(), or clicks stop arriving.
	init();
}
protected void init() {
	addMouseListener(this);
}
/**
 * @param e java.awt.event.MouseEvent
 */
public void mouseClicked(MouseEvent e) {

	if (e.getSource() == this) processMouseClicked(e);

}
public abstract void processMouseClicked(MouseEvent e);
public void mouseEntered(MouseEvent e) {}
public void mouseExited(MouseEvent e) {}
public void mousePressed(MouseEvent e) {}
public void mouseReleased(MouseEvent e) {}
}
