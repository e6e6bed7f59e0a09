/*
 * Draws one week as a calendar grid and turns clicks on it into a chosen date and time. paint
 * measures the component and picks how many hours each grid row holds. It draws the title, the
 * weekday captions and the hour grid, stores the week start and the pixels per minute, and then
 * has appContainer paint the week's appointments, which come back through paintAppointment to be
 * placed in the grid. processMouseClicked reverses that layout, so it relies on the values the
 * last paint stored. The clicked date is set on actDate and sent to every registered
 * DateChooseListener.
 */
package ctag.calendar;

import ctag.types.Date;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Locale;

public class WeekViewCanvas extends CtagViewCanvas
{


	/**
	 * Hours covered by one grid row: 1, 2 or 4, chosen in paint by how much height each row gets.
	 */
	private int hourPerColoum = 1;
	/**
	 * Rows above the hour grid, kept for the title and for the weekday and day-number captions.
	 */
	private static final int preColoums = 3;
	/**
	 * Vertical pixels per minute of day time, recomputed at the end of each paint and read by
	 * paintAppointment and processMouseClicked.
	 */
	private double pixPerMin = 1;

	protected transient DateChooseListener fieldDateChooseListenerEventMulticaster = null;
	/**
	 * Start of the displayed week, set by paint; clicks count days from it.
	 */
	protected Date dateWeekStart = new Date();
	/**
	 * Adds the DateChooseListener.
	 * @param newListener ctag.calendar.DateChooseListener
	 */
	public void addDateChooseListener(DateChooseListener newListener) 
	{
		fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.add(fieldDateChooseListenerEventMulticaster, newListener);		
	}
	/**
	 * Fires DateChooseEvent to all registered listeners.
	 * @param newEvent ctag.calendar.DateChooseEvent
	 */
	protected void fireDateChoosed(DateChooseEvent newEvent) 
	{
		// The multicaster stays null until a listener is added, so firing with no listeners does
		// nothing.
		if (fieldDateChooseListenerEventMulticaster == null) 
		{
			return;
		};
			fieldDateChooseListenerEventMulticaster.dateChoosed(newEvent);
	}
	/* (non-Javadoc)
	 * @see ctag.calendar.CtagViewCanvas#getPreferredSize()
	 */
	public Dimension getPreferredSize() 
	{
		return new Dimension(460, 300);
	}
	/**
	 * Initializes the component.
	 */
	private void initialize() 
	{
		setName("WeekViewCanvas");
		setSize(465, 302);
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) 
	{
		// Sets the default locale before the canvas is built, then shows the canvas in a test
		// frame loaded by class name or, if that fails, in a plain Frame.
		Locale.setDefault(Locale.GERMANY);
		try 
		{
			java.awt.Frame frame;
			try 
			{
				Class cl = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
				frame = (java.awt.Frame) cl.newInstance();
			} 
			catch (Throwable e) 
			{
				// Error creating our Test Frame, use regular
				frame = new java.awt.Frame();
			};
			WeekViewCanvas aWeekViewCanvas;
			aWeekViewCanvas = new WeekViewCanvas();
			frame.add("Center", aWeekViewCanvas);
			frame.setSize(aWeekViewCanvas.getSize());
			frame.setVisible(true);
		}
		catch (Throwable exception) 
		{
			System.err.println("Exception occurred in main() of ctag.calendar.WeekViewCanvas");
			exception.printStackTrace(System.out);
		}
	}
	public void paintAppointment(Appointment app)
	{
		// is it in the actual week?
		if(actDate.isSameWeek(app.getStart()))
		{
			int x = 0;
			int y = 0;
			int w = 0;
			
			// Untimed appointments get a strip one font line tall at the top of the grid instead
			// of a time-based position.
			if(app.getIsUntimed())
			{
				y = 1;
				w = fontHeight;
			}
			else
			{
				// y is the start time in minutes since midnight scaled by pixPerMin; e.g. 9:30
				// with pixPerMin 1/6 gives 570/6 = 95 pixels below the grid top, and w scales the
				// duration the same way.
				y = (int)(app.getStart().getCtagTime().getHour() 
							* pixPerMin 
							* 60 
							+ pixPerMin 
							* app.getStart().getCtagTime().getMinute());
				// get the elapsed time
				w = (int)(pixPerMin
							* app.getStart().getCtagTime().getMinutesBetween(
								app.getEnd().getCtagTime()));						
			}
			
			// get day of week
			// +1 = max !! (because of sunday 7 -> 0)
 			x 	= (app.getStart().get(Calendar.DAY_OF_WEEK) + 7
				- app.getStart().getFirstDayOfWeek()) % 7 + 1;


			// The column is the day's offset from the first day of the week plus one, so column 0
			// stays free for the hour labels: with Monday first, Monday gives (2+7-2)%7+1 = 1 and
			// Sunday gives (1+7-2)%7+1 = 7.
			if(x == 0){
				x = 7;
			}	
			// Passes the column's left edge plus one, the grid top plus y, the column width minus
			// one and w plus one, then lets the superclass paint the appointment.
			app.setMinLen( 	x * 	colWidth + 1,
									preColoums * colHeight + y,
									colWidth - 1,
									w + 1);
			
			super.paintAppointment(app);			
		}
	}
	public void paint(Graphics gr)
	{
		FontMetrics fm = gr.getFontMetrics();
		fontHeight = fm.getHeight();
		
		// calc defaults
		colWidth = getSize().width / 8;
		// Eight columns: one for hour labels, seven for days. Rows are 3 caption rows plus 24 hour
		// rows (27). If a row would not be taller than the font, the layout falls back to 2 hours
		// per row (3+12 = 15 rows), then to 4 (3+6 = 9). E.g. height 300 with font height 13:
		// 300/27 = 11 is too small and 300/15 = 20 fits, so hourPerColoum is 2.
		colHeight = getSize().height / ( preColoums * 9); 
		hourPerColoum  = 1;
		if(colHeight <= fontHeight)
		{
			colHeight = getSize().height / ( preColoums * 5); 
			hourPerColoum  = 2;			
			if(colHeight <= fontHeight)
			{
				colHeight = getSize().height / ( preColoums *3);
				hourPerColoum  = 4;								
			}
		}
		Date date = new Date(actDate);
		date.toBeginOfWeek();
		
		// A copy is kept because the caption loop below moves date forward day by day.
		dateWeekStart =  new Date(date);
		
		gr.setColor(java.awt.Color.black);
		String monthYear =  " #" + String.valueOf((actDate.getWeekOfYear()))
							 + " - " + dfSymb.getMonths()[actDate.getMonth()]
							 + " " + String.valueOf(actDate.getYear());
		gr.drawString(monthYear,
					  getSize().width/2 - (fm.stringWidth(monthYear) / 2 ),
					  colHeight / 2 + fontHeight / 2);
		
		String[] arrWeekdays;
		// Full weekday names are used only if a column is at least eight 'M' widths wide.
		if(colWidth < fm.charWidth('M') * 8)
			arrWeekdays =  dfSymb.getShortWeekdays();
		else
			arrWeekdays =  dfSymb.getWeekdays();
		
		// Start with the first day of the week
		// draw TopCaptions
		
		gr.setColor(java.awt.Color.red);
		// ixDay walks Calendar weekday numbers from the first day of the week and wraps 8 to
		// Sunday (1); e.g. starting at Monday (2) it yields 2..7, then 1.
		int ixDay = date.getFirstDayOfWeek();
		for(int i=1;i<=7;i++)
		{
			ixDay = ixDay % 8 ;
			if(ixDay == 0)
				ixDay = Calendar.SUNDAY;
				
			if (ixDay == Calendar.SUNDAY)
				gr.setColor(java.awt.Color.red);
			else
				gr.setColor(java.awt.Color.black);
				
			gr.drawString(arrWeekdays[ixDay],
						  i * colWidth 
						  + colWidth / 2
						  - fm.stringWidth(arrWeekdays[ixDay]) / 2,
						  colHeight + fontHeight);
			gr.drawString(String.valueOf(date.getDay()),
						  i * colWidth 
						  + colWidth / 2
						  - fm.stringWidth(String.valueOf(date.getDay())) / 2,
						  colHeight + 2 * fontHeight);              
			date.nextDay();
			ixDay++;
		}
		// draw the time grid
		// yes it MUST BE WHITE
		gr.setColor(java.awt.Color.white);	
		// Grid height is the row count times the row height, e.g. 24/2 = 12 rows of 20 pixels.
		gr.fillRect(1 * colWidth, preColoums * colHeight, 7 * colWidth, 24 / hourPerColoum  * colHeight);

		gr.setColor(java.awt.Color.black);
		gr.drawRect(1 * colWidth, preColoums * colHeight, 7 * colWidth, 24 / hourPerColoum  * colHeight);
		// draw the vertical lines
		for(int i=2;i<=7;i++)
		{
			gr.drawLine(i * colWidth, preColoums * colHeight,
						i * colWidth, (preColoums + 24 / hourPerColoum) * colHeight);
		}
		// now the hours
		gr.setColor(java.awt.Color.blue);
		for(int i=0;i < 24; i+=hourPerColoum )
		{
			String hourDisplay = String.valueOf(i) + ":00";
			gr.drawString(hourDisplay,
				colWidth - fm.stringWidth(hourDisplay), // right aligned in col 1
				(preColoums + i / hourPerColoum) * colHeight + fontHeight / 2);
			// Row lines start after i = 0, because the border rectangle already draws the top
			// edge.
			if(i > 0 && i <= 25 - hourPerColoum)
				gr.drawLine(1 * colWidth,
					(preColoums + i / hourPerColoum) * colHeight,
					8 * colWidth,
					(preColoums + i / hourPerColoum) * colHeight);
		}
		// pixels per minute
		pixPerMin = (double)colHeight / hourPerColoum / 60;

		// Paint the APPOINTMENTs
		// ===========================================================================
		Date endDate = new Date(date);
		// pixPerMin was just set to row height over minutes per row, e.g. 20 / 2 / 60 = 1/6. The
		// caption loop has moved date seven days on by the time endDate copies it, and the week
		// start is moved to the beginning of its day before the range goes to appContainer.
		endDate.toEndOfWeek();
		endDate.toEndOfDay();
		dateWeekStart.toBeginOfDay();
		appContainer.paint(this , dateWeekStart , endDate );
	}
	public void processMouseClicked(MouseEvent evt) 
	{
		// calc the date
		int ixX =  evt.getX() / colWidth;
		// ixX is the clicked column, where 1 is the first day of the week, and ixY is the click's
		// pixel offset below the grid top.
		int ixY =  evt.getY() - (preColoums * colHeight);
		// The value named minutes holds hours of the day as a fraction, cut to two decimals; e.g.
		// 95 pixels at 1/6 pixel per minute gives 95/10 = 9.5, which setTime turns into 9:30:00.
		double minutes =  ixY / (pixPerMin * 60);
		minutes = ((int)(minutes * 100)) / 100.0;
		// actDate is overwritten before the superclass handler and the listeners run, so both see
		// the clicked date and time.
		actDate.setDateOnly(dateWeekStart);
		actDate.add(Calendar.DAY_OF_YEAR , ixX -1 );
		actDate.setTime((int)minutes, (int)((minutes - (int)minutes) * 60), 0);
		// there is a clicked method
		super.processMouseClicked(evt);
		fireDateChoosed(new DateChooseEvent(this,actDate));		
	}
	/**
	 * Removes the DateChooseListener.
	 * @param newListener ctag.calendar.DateChooseListener
	 */
	public void removeDateChooseListener(DateChooseListener newListener) {
		fieldDateChooseListenerEventMulticaster = DateChooseListenerEventMulticaster.remove(fieldDateChooseListenerEventMulticaster, newListener);
	}

	public WeekViewCanvas() 
	{
		super();
		initialize();
	}
}
