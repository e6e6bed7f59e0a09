package ctag.calendar;

import ctag.types.Date;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * An 8x8 cell grid. Row 0 is the title, row 1 holds the weekday names and rows 2-7 hold up to six
 * weeks. Column 0 holds week numbers and columns 1-7 the days. markCell takes x (1-7) and y (1-6)
 * relative to the day area.
 */
public class DateChooseCanvas extends Canvas implements KeyListener, MouseListener {
	private Date actDate = new Date(); // Selected date

	private final DateFormatSymbols dfSymb = new DateFormatSymbols();

	private int colWidth = 10;

	private int colHeight = 10;

	private int fontHeight = 10;

	private int firstDayOfMonth = 1;

	private int monthStartX = 0;

	private int monthEndX = 7;

	private int monthEndY = 6;

	private static final int preColoums = 2;

	private int markX = 0;

	private int markY = 0;

	private int markDay = 0; // Selected dayNumber

	private final static Color markColor = Color.cyan;

public DateChooseCanvas() {
	super();
	initialize();
}
/**
 * Retrieves the day of a selected cell.
 */
private int cell2Day (int x, int y) {

	// monthStartX is the 0-based column of day 1, while x is 1-based. With monthStartX 3, cell
	// (4,1) is day 1 and cell (1,2) is day 5.
	return ((y-1)*7) + x - monthStartX;

}
/**
 * Automatic connection of actions.
 */
private void connEtoC1(MouseEvent mouseEvent) {

	try {
		// Any Throwable is printed instead of reaching the AWT event thread.
		dateChooseCanvas_MouseClicked(mouseEvent);
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Automatic connection of actions.
 */
private void connEtoC2(KeyEvent keyEvent) {

	try {
		dateChooseCanvas_KeyTyped(keyEvent);
	} catch (Throwable exception) {
		handleException(exception);
	}
}
/**
 * Event listener method.
 */
private void dateChooseCanvas_KeyTyped(KeyEvent keyEvent) {

	// Arrows move within rows 1-6 and columns 1-7. markCell still rejects cells outside the month.
	int markXHlp = markX; // Hilfsvariable zum initialisieren der Zellenpositionen
	int markYHlp = markY;
	
	// Pfeiltaste nach unten - Zeile eins nach unten
	if ((keyEvent.getKeyCode() == KeyEvent.VK_DOWN) && (markYHlp < 6))
		markYHlp++;

	// Pfeiltaste nach oben - Zeile eins nach oben
	else if ((keyEvent.getKeyCode() == KeyEvent.VK_UP) && (markYHlp > 1))
		markYHlp--;

	// Pfeiltaste nach rechts - Spalte eins nach rechts
	else if ((keyEvent.getKeyCode() == KeyEvent.VK_RIGHT) && (markXHlp < 7))
		markXHlp++;

	// Pfeiltaste nach links - Spalte eins nach links
	else if ((keyEvent.getKeyCode() == KeyEvent.VK_LEFT) && (markXHlp > 1))
		markXHlp--;

	// Rollen Monate
	if (keyEvent.getKeyCode() == KeyEvent.VK_TAB) {
		// user want back/forward a year
		if ((keyEvent.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
			// user want back a year
			if ((keyEvent.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
				rollMonths(-12);
			} else // user want forward a year
			{
				rollMonths(12);
			}
		} else // Only a month
		{
			if ((keyEvent.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
				rollMonths(-1);
			} else {
				rollMonths(1);
			}
		}
		// rollMonths repaints, and paint re-marks the day, so no cell is marked here.
		return;
	} // Rolling months

	markCell(markXHlp, markYHlp);
}
/**
 * Event listener method.
 */
private void dateChooseCanvas_MouseClicked(MouseEvent mouseEvent) {

	// Determine position depending on mouse position
	int actX = mouseEvent.getX() / colWidth;
	// floorDiv keeps clicks in the title and weekday rows negative, so markCell rejects them.
	// Plain division would round a click just above the grid to row 1.
	int actY = Math.floorDiv(mouseEvent.getY()-(colHeight * preColoums), colHeight);

	// Mark actual cell
	if ((markX != actX) || (markY != actY+1)) {
		markCell(actX, actY+1);
	}

}
/** 
 * Retrieves the actual choosed date
 *
 */
public Date getActDate() {
	return actDate;
}
public Dimension getMinimumSize() {
	return new Dimension(100, 100);
}
/**
 * Called whenever the part throws an exception.
 * @param exception Throwable
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.out);
}
/**
 * Connections
 */
private void initConnections() {
	this.addMouseListener(this);
	this.addKeyListener(this);
}
private void initialize() {

	setName("DateChooseCanvas");
	setSize(208, 178);
	// Lets Tab reach the key listener instead of moving focus, so Tab can roll months.
	setFocusTraversalKeysEnabled(false);

	initConnections();

}
/**
 * Listener method.
 */
public void keyPressed(KeyEvent e) {
	if (e.getSource() == this)
		connEtoC2(e);
}
/**
 * Listener method.
 */
public void keyReleased(KeyEvent e) {
}
/**
 * Listener method.
 */
public void keyTyped(KeyEvent e) {
	if (e.getSource() == this)
		connEtoC2(e);
}
/**
 * Starts the application.
 * * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {

	// Set before the canvas is built, so its DateFormatSymbols give German month and weekday
	// names.
	Locale.setDefault(Locale.GERMANY);
	
	try {
		Frame frame;
		try {
			// An optional frame class is tried first. Any failure falls back to a plain Frame.
			Class frameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");

			frame = (Frame) frameClass.newInstance();

		} catch (Throwable exception) {
			frame = new Frame();

		}
		Component ivjCtagCanvas;
		ivjCtagCanvas = new DateChooseCanvas();

		frame.add("Center", ivjCtagCanvas);
		frame.setSize(ivjCtagCanvas.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of ctag.calendar.MonthViewCanvas");
		exception.printStackTrace(System.out);
	}
}
/**
 * Marks the actual cell. Before the actual position is cleaned. Repainted only
 * if the actual cell has a valid position.
 * 
 * @param x
 *            Column(1-7)
 * @param y
 *            Row(1-6)
 */
public void markCell(int x, int y) {

	// Ungültige Position eingegeben
	if ((x < 1) || (y < 1) || ((y <= 1) && (x <= monthStartX)) || (y > monthEndY) || ((y >= monthEndY) && (x > monthEndX)))
		return;

	// Only cells holding a day of the month get here. Row 1 before monthStartX and the last row
	// after monthEndX were rejected above.
	Graphics canvasGraph = getGraphics();

	// Lösche die Zelle, wenn diese nicht die Anfangszelle
	if ((markX != 0) && ((markX != x) || (markY != y))) {
		// The old mark is erased by redrawing its outline in the background colour. markX 0 means
		// there is no old mark.
		canvasGraph.setColor(getBackground());
		canvasGraph.drawRoundRect((markX) * colWidth, (preColoums+(markY)-1) * colHeight, colWidth, colHeight, 4, 4);
	}

	// Markiere die Zelle
	canvasGraph.setColor(markColor);
	canvasGraph.drawRoundRect((x) * colWidth, (preColoums+y-1) * colHeight, colWidth, colHeight, 4, 4);
	canvasGraph.dispose();

	markX = x;
	markY = y;
	// Also changes the day of actDate, which is the caller's object after setActDate.
	actDate.setDay(markDay = cell2Day(x, y));
}
/**
 * Marks a day on the canvas
 */
private void markDay(int day) {

	// Berechne die Woche in der die Zelle liegt.
	int week = (monthStartX + day - 1) / 7;

	// Inverse of cell2Day. With monthStartX 3, day 5 gives week 1 and cell (1,2).
	markCell(monthStartX + day - (week * 7), 1 + week);

}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseClicked(MouseEvent e) {
	if (e.getSource() == this)
		connEtoC1(e);
}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseEntered(MouseEvent e) {
}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseExited(MouseEvent e) {
}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mousePressed(MouseEvent e) {
}
/**
 * Method to handle events for the MouseListener interface.
 * @param e java.awt.event.MouseEvent
 */
public void mouseReleased(MouseEvent e) {
}
/**
 * Paints the actual canvas.
 * 
 * @param g
 *            Graphics
 */
public void paint(Graphics g) {

	FontMetrics actFontMetric = g.getFontMetrics();
	
	// Eight columns and eight rows. At the initial 208x178 size a cell is 26x22 pixels.
	colWidth = getSize().width / 8;
	colHeight = getSize().height / 8;
	fontHeight = actFontMetric.getHeight();

	// Generate the first day in month
	Date tmpDate = new Date(actDate);
	tmpDate.setDay(1);
	firstDayOfMonth = tmpDate.get(Calendar.DAY_OF_WEEK);

	// Schreibe den Anfang die Kalenderseite mit den Kalenderdaten
	g.setColor(Color.black);
	String title = new StringBuffer("<<").append(dfSymb.getMonths()[actDate.getMonth()]).append(">> ").toString();
	g.drawString(title, 10,
			colHeight / 2 + fontHeight / 2);
	String tmpStr = String.valueOf(actDate.getYear());
	// The year is centred but never overlaps the title.
	g.drawString(tmpStr, Math.max((getSize().width / 2) - (actFontMetric.stringWidth(tmpStr) / 2), 10 + actFontMetric.stringWidth(title)), colHeight / 2 + fontHeight / 2);

	// Short names are used when a column is narrower than eight 'M' widths.
	String[] weekDayNames = (colWidth < 8 * actFontMetric.charWidth('M') ? dfSymb.getShortWeekdays() : dfSymb.getWeekdays());
	for (int i = 1, startDay = tmpDate.getFirstDayOfWeek(); i <= 7; i++, startDay++) {

		// Setze den Index des Strings auf einen gültigen Bereich
		startDay %= 8;
		// startDay runs from the first day of the week up to 7, then wraps 8 to 0 to 1. This
		// yields the Calendar constants 1-7 used as indexes into the weekday names. Starting from
		// Monday (2), the order is 2..7, then 1.
		if (startDay == 0)
			startDay++;

		// Setze die Farbe abhängig von Sonntag/nicht Sonntag
		if (startDay == Calendar.SUNDAY)
			g.setColor(Color.red);
		else
			g.setColor(Color.black);

		// Setzt den entsprechenden Text
		g.drawString(weekDayNames[startDay], (i + 1) * colWidth - (colWidth / 2) - (actFontMetric.stringWidth(weekDayNames[startDay]) / 2),
				colHeight + (colHeight / 2) + (fontHeight / 2));
	}

	// Linie rechts neben den KW-Zahlen
	g.setColor(Color.black);
	g.drawLine((preColoums-1) * colWidth-1, preColoums * colHeight, (preColoums-1) * colWidth-1,
			(preColoums+7-1) * colHeight);

	// Linie oben den KW-Zahlen
	g.drawLine((preColoums-1) * colWidth-1, (preColoums * colHeight) - 1, (preColoums+7-1) * colWidth, (preColoums * colHeight) - 1);

	// Generate actual month/day dependent on firstday in month
	String dayNumber = null;
	boolean dontFirst = true; // Erster Tag

	tmpDate.getMonth();

   Date today = new Date();
	
	for (int j = 1; j <= 6; j++) {

		g.setColor(Color.gray);
		// Week number of the first date in the row, which for row 1 is day 1.
		tmpStr = String.valueOf(tmpDate.get(Calendar.WEEK_OF_YEAR));
		g.drawString(tmpStr, (preColoums-1) * colWidth - actFontMetric.stringWidth(tmpStr) - 2, ((1+j)
				* colHeight + (colHeight / 2) + (fontHeight / 2)));

		for (int i = 0; i <= 6; i++) {

			// Setzte den Start der Monatsdarstellung ein
			if ((dontFirst) && (tmpDate.get(Calendar.DAY_OF_WEEK) - 1 == (i + tmpDate.getFirstDayOfWeek() - 1) % 7)) {
				// Day 1 goes into the column of its weekday. With weeks starting on Monday, a
				// Sunday day 1 lands at i 6.
				dontFirst = false;
				monthStartX = i;
			}

			// Hier wird ein Tag gezeichnet
			if (!dontFirst) {

				// Setze die jeweilige Farbe
				if (tmpDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
					g.setColor(Color.red);
				else if (tmpDate.isSameDay(today))
					g.setColor(Color.green);
				else
					g.setColor(Color.black);

				dayNumber = String.valueOf(tmpDate.getDay());
				g.drawString(dayNumber, (preColoums + i - 1) * colWidth + (colWidth / 2)
						- (actFontMetric.stringWidth(dayNumber) / 2), (1 + j) * colHeight + (colHeight / 2)
						+ (fontHeight / 2));

				// Nächste Tag
				tmpDate.nextDay();

				// Nächste Tage befinden sich nicht mehr in diesen Monat
				if (tmpDate.getDay() == 1) {
					// The day rolled over to 1, so the month has ended. monthEndX is the 1-based
					// column of the last day, and j = 7 ends the outer loop after the break.
					this.monthEndX = i + 1;
					this.monthEndY = j;
					j = 7;
					break;
				} // Ende letzter Tag im Monat

			} // Ende dontFirst
		} // Ende der for-Schleife durch alle Tage
	} // Ende der for-Schleife durch alle Wochen

	// Painting wipes earlier marks, so the mark is redrawn here. markDay 0 means no day has been
	// selected yet.
	if (markDay != 0)
		markDay(markDay);

}
/**
 * Rolls months around.
 * 
 * @param toAdd roll Months, if toAdd is negative back
 */
public void rollMonths(int toAdd) {

	int direction = 1; // Forward

	if (toAdd < 0) direction = -1;

	// One month per step. A toAdd of 0 only repaints.
	for (int i=0; i!=toAdd; i+=direction) {
		if (direction > 0) actDate.nextMonth(); else actDate.prevMonth();
	}

	// Keeps the day number so paint re-marks it in the new month. markX 0 stops a cell of the old
	// layout from being erased.
	markDay = actDate.getDay();

	markX = 0; // Reset the mark-position
	
	repaint();

}
/**
 * Sets the actual date
 */
public void setActDate(Date val) {
	// Keeps the given object itself, so later selections change the caller's Date.
	actDate = val;
	markDay = val.getDay();
	markX = 0;
	repaint();
}
}
