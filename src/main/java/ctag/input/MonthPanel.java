package ctag.input;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;

/**
 * Month calendar laid out as a grid with six week rows and seven day columns, Monday first.
 * Clicking a day selects it and fires a "day" property change.
 */
public class MonthPanel extends Panel implements MouseListener {
  /**
   * Both day arrays are indexed [column][week row]. Column 0 is Monday and column 6 is Sunday.
   */
  private GridBagConstraints[][] DayConst=new GridBagConstraints[7][6];  
  private Label[][] DayFields=new Label[7][6];     
  private Label selectedDayField=null;
  private Color selectedColor=Color.gray;
  /**
   * Reused by every refresh. refreshPanel sets its date to the 1st of the shown month each time.
   */
  Calendar cal=new GregorianCalendar();
  /**
   * 0 until a day is clicked or setDay is called. setMonth leaves it unchanged.
   */
  int fieldDay=0;
  int fieldMonth=Calendar.FEBRUARY;
  int fieldYear=1998;
	private Label ivjLabel0 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel3 = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel5 = null;
	private Label ivjLabel6 = null;
	private Label ivjLabel7 = null;
	private static ResourceBundle labels=null;
	/**
	 * Non-leap lengths, indexed by Calendar month constants 0 to 11. refreshPanel adds the leap
	 * day to February.
	 */
	private static final int[] maxDaysInMonth={31,28,31,30,31,30,31,31,30,31,30,31};
protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
  /**
   * Shared by all panels and created by the first initialize call. The weekday header getters read
   * it, so it must exist before they run.
   */
  private static DateFormatSymbols symb=null;
  private GridBagConstraints[] WeekConst=new GridBagConstraints[6];
  private Label[] WeekFields=new Label[6];
/**
 * Adds a PropertyChangeListener to the listener list.
 * The listener is registered for all bound properties.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Forwards the mouse entering the panel to mouseOver.
 * @param arg1 java.awt.event.MouseEvent
 */
private void conn0(java.awt.event.MouseEvent arg1) {
	try {
		this.mouseOver(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Reports a bound property update to listeners
 * that have been registered to track updates of
 * all properties or a property with the specified name.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns the selected day.
 * @return int
 */
public int getDay() {
  return fieldDay;
}
/**
 * Return the Label0 property value.
 * @return java.awt.Label
 */
private Label getLabel0() {
	if (ivjLabel0 == null) {
		try {
			ivjLabel0 = new java.awt.Label();
			ivjLabel0.setName("Label0");
			ivjLabel0.setText("w#");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel0;
}
/**
 * Return the Label1 property value.
 * @return java.awt.Label
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setAlignment(java.awt.Label.RIGHT);
			ivjLabel1.setText("Mon");
                        // If symb is null, the NullPointerException is caught here and the English
                        // text set above stays.
                        ivjLabel1.setText(symb.getShortWeekdays()[Calendar.MONDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel1;
}
/**
 * Return the Label2 property value.
 * @return java.awt.Label
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setAlignment(java.awt.Label.RIGHT);
			ivjLabel2.setText("Tue");
			ivjLabel2.setText(symb.getShortWeekdays()[Calendar.TUESDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel2;
}
/**
 * Return the Label3 property value.
 * @return java.awt.Label
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setAlignment(java.awt.Label.RIGHT);
			ivjLabel3.setText("Wed");
			ivjLabel3.setText(symb.getShortWeekdays()[Calendar.WEDNESDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel3;
}
/**
 * Return the Label4 property value.
 * @return java.awt.Label
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setAlignment(java.awt.Label.RIGHT);
			ivjLabel4.setText("Thu");
			ivjLabel4.setText(symb.getShortWeekdays()[Calendar.THURSDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel4;
}
/**
 * Return the Label5 property value.
 * @return java.awt.Label
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setAlignment(java.awt.Label.RIGHT);
			ivjLabel5.setText("Fri");
			ivjLabel5.setText(symb.getShortWeekdays()[Calendar.FRIDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel5;
}
/**
 * Return the Label6 property value.
 * @return java.awt.Label
 */
private Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setAlignment(java.awt.Label.RIGHT);
			ivjLabel6.setText("Sat");
			ivjLabel6.setText(symb.getShortWeekdays()[Calendar.SATURDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel6;
}
/**
 * Return the Label7 property value.
 * @return java.awt.Label
 */
private Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setAlignment(java.awt.Label.RIGHT);
			ivjLabel7.setText("Sun");
			// Red matches the Sunday day column coloured in initialize.
			ivjLabel7.setForeground(Color.red);
			ivjLabel7.setText(symb.getShortWeekdays()[Calendar.SUNDAY]);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel7;
}
/** 
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() {
	this.addMouseListener(this);
}
/**
 * Initializes the panel: header labels, week numbers and day cells.
 */
private void initialize() {
    // A failure here leaves symb null, and the headers then keep their English text.
    if(symb==null)
    {
        try
        {
            symb=new DateFormatSymbols();
        }
        catch(Throwable e)
        {
        }
    }
        GridBagConstraints constraintsLabel0=new GridBagConstraints();
        GridBagConstraints constraintsLabel1=new GridBagConstraints();
        GridBagConstraints constraintsLabel2=new GridBagConstraints();
        GridBagConstraints constraintsLabel3=new GridBagConstraints();
        GridBagConstraints constraintsLabel4=new GridBagConstraints();
        GridBagConstraints constraintsLabel5=new GridBagConstraints();
        GridBagConstraints constraintsLabel6=new GridBagConstraints();
        GridBagConstraints constraintsLabel7=new GridBagConstraints();
	setName("MonthPanel");
	setLayout(new java.awt.GridBagLayout());
	setBackground(java.awt.Color.lightGray);
	// main sizes its frame from this fixed size.
	setSize(403, 327);
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        
	// Row 1 holds the headers. Column 1 is the week-number column and columns 2 to 8 run Monday to
	// Sunday. Day cells start at row 2.
	constraintsLabel0.gridx = 1; constraintsLabel0.gridy = 1;
	constraintsLabel0.gridwidth = 1; constraintsLabel0.gridheight = 1;
	constraintsLabel0.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel0.anchor = java.awt.GridBagConstraints.CENTER;
	constraintsLabel0.weightx = 1.0;
	constraintsLabel0.weighty = 1.0;
	add(getLabel0(), constraintsLabel0);

	constraintsLabel1.gridx = 2; constraintsLabel1.gridy = 1;
	constraintsLabel1.gridwidth = 1; constraintsLabel1.gridheight = 1;
	constraintsLabel1.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel1.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel1.weightx = 1.0;
	constraintsLabel1.weighty = 1.0;
	add(getLabel1(), constraintsLabel1);

	constraintsLabel2.gridx = 3; constraintsLabel2.gridy = 1;
	constraintsLabel2.gridwidth = 1; constraintsLabel2.gridheight = 1;
	constraintsLabel2.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel2.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel2.weightx = 1.0;
	constraintsLabel2.weighty = 1.0;
	add(getLabel2(), constraintsLabel2);

	constraintsLabel3.gridx = 4; constraintsLabel3.gridy = 1;
	constraintsLabel3.gridwidth = 1; constraintsLabel3.gridheight = 1;
	constraintsLabel3.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel3.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel3.weightx = 1.0;
	constraintsLabel3.weighty = 1.0;
	add(getLabel3(), constraintsLabel3);

	constraintsLabel4.gridx = 5; constraintsLabel4.gridy = 1;
	constraintsLabel4.gridwidth = 1; constraintsLabel4.gridheight = 1;
	constraintsLabel4.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel4.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel4.weightx = 1.0;
	constraintsLabel4.weighty = 1.0;
	add(getLabel4(), constraintsLabel4);

	constraintsLabel5.gridx = 6; constraintsLabel5.gridy = 1;
	constraintsLabel5.gridwidth = 1; constraintsLabel5.gridheight = 1;
	constraintsLabel5.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel5.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel5.weightx = 1.0;
	constraintsLabel5.weighty = 1.0;
	add(getLabel5(), constraintsLabel5);

	constraintsLabel6.gridx = 7; constraintsLabel6.gridy = 1;
	constraintsLabel6.gridwidth = 1; constraintsLabel6.gridheight = 1;
	constraintsLabel6.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel6.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel6.weightx = 1.0;
	constraintsLabel6.weighty = 1.0;
	add(getLabel6(), constraintsLabel6);

	constraintsLabel7.gridx = 8; constraintsLabel7.gridy = 1;
	constraintsLabel7.gridwidth = 1; constraintsLabel7.gridheight = 1;
	constraintsLabel7.fill = java.awt.GridBagConstraints.BOTH;
	constraintsLabel7.anchor = java.awt.GridBagConstraints.EAST;
	constraintsLabel7.weightx = 1.0;
	constraintsLabel7.weighty = 1.0;
	add(getLabel7(), constraintsLabel7);
	initConnections();
    

  // Six rows cover any month. For example, a 31-day month starting on Sunday needs 6 leading
  // blanks plus 31 days, which is 37 cells and more than 35.
  for(int i=0; i<6; i++) {
      WeekFields[i]=new Label("00");
      WeekConst[i]=new GridBagConstraints();
      WeekConst[i].gridx=1; 
      WeekConst[i].gridy=i+2;
      WeekConst[i].gridwidth=1;
      WeekConst[i].gridheight=1;
      WeekConst[i].anchor=GridBagConstraints.EAST;
      WeekConst[i].fill=GridBagConstraints.BOTH;
      WeekConst[i].weightx=1;
      WeekConst[i].weighty=1;
      WeekConst[i].insets=new Insets(2,2,2,2);
      ((GridBagLayout)getLayout()).setConstraints(WeekFields[i], WeekConst[i]);
      add(WeekFields[i]);
      WeekFields[i].setForeground(Color.gray);

      for(int j=0; j<7; j++) {
          // An empty label marks a cell with no day. The mouse handlers ignore such cells.
          DayFields[j][i]=new Label("",Label.RIGHT);
          DayConst[j][i]=new GridBagConstraints();
          DayConst[j][i].gridx=j+2; 
          DayConst[j][i].gridy=i+2;
          DayConst[j][i].gridwidth=1;
          DayConst[j][i].gridheight=1;
          DayConst[j][i].anchor=GridBagConstraints.EAST;
          DayConst[j][i].fill=GridBagConstraints.BOTH;
          DayConst[j][i].weightx=1;
          DayConst[j][i].weighty=1;
          DayConst[j][i].insets=new Insets(2,2,2,2);
          ((GridBagLayout)getLayout()).setConstraints(DayFields[j][i], DayConst[j][i]);
          add(DayFields[j][i]);
          if(j==6) {
              DayFields[j][i].setForeground(Color.red);
          }
          else {
                        DayFields[j][i].setForeground(Color.black);
          }
          // Each cell reports to this panel, so clicks and hovers on day labels reach
          // mouseClicked, mouseEntered and mouseExited.
          DayFields[j][i].addMouseListener(this);
       }
   }
   // Must run after both arrays are filled, because it writes every week and day cell.
   refreshPanel();
}
/**
 * initialize installs its own GridBagLayout, which replaces the layout passed in mgr.
 */
public MonthPanel(LayoutManager mgr) {
	super(mgr);
	initialize();
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create a frame */
		java.awt.Frame aFrame=null;
		try { // use the test frame if it is available
			// The test frame is loaded by name. Any failure falls back to a plain Frame.
			aFrame=(java.awt.Frame)Class.forName("com.ibm.uvm.abt.edit.TestFrame").newInstance();
		}
		catch (Throwable e) {
			aFrame=new java.awt.Frame();
		}
		MonthPanel aMonthPanel;
		aMonthPanel = new MonthPanel();
		aFrame.add("Center", aMonthPanel);
		aFrame.setSize(aMonthPanel.getSize());
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Panel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Selects the clicked day label and makes it the current day.
 */
public void mouseClicked(MouseEvent e) {
    // Non-empty cell text is always a day number written by refreshPanel, so parseInt succeeds
    // here.
    if(
        e.getSource() instanceof Label 
        && 
        !((Label)e.getSource()).getText().equals("")
    ) 
    {
        selectLabel((Label)e.getSource());
        setDay(Integer.parseInt(((Label)e.getSource()).getText()));
    }
    return;
}
/**
 * Highlights a day label under the mouse, unless it is selected.
 */
public void mouseEntered(MouseEvent e) {
    // The selected label is recognised by its background being the selectedColor object, so it
    // keeps its selection colour while hovered.
    if(
        e.getSource() instanceof Label 
        && 
        !((Label)e.getSource()).getText().equals("")
        &&
        ((Label)e.getSource()).getBackground()!=selectedColor
    ) 
        ((Label)e.getSource()).setBackground(Color.white);
    // Events from the panel itself go to conn0, which ends in the empty mouseOver.
    if(e.getSource()==this) conn0(e);
    return;
}
/**
 * Removes the highlight of a day label, unless it is selected.
 */
public void mouseExited(MouseEvent e) {
    if(
        e.getSource() instanceof Label 
        && 
        !((Label)e.getSource()).getText().equals("")
        &&
        ((Label)e.getSource()).getBackground()!=selectedColor
    ) 
    {
        ((Label)e.getSource()).setBackground(Color.lightGray);
    }
    return;
}
/**
 * Called when the mouse enters the panel; does nothing.
 */
private void mouseOver(MouseEvent evt) {
	return;
}
public void mousePressed(MouseEvent e) {
    return;    
}
public void mouseReleased(MouseEvent e) {
    return;
}
/**
 * Fills the week numbers and day cells for the current month.
 */
private void refreshPanel() {

  // Weeks start on Monday
  cal.setFirstDayOfWeek(Calendar.MONDAY); //This should probably be defined by locale
  
  // Work out the week of the first day of this month
  cal.set(fieldYear, fieldMonth, 1);
  // Stepping a clone leaves cal on the 1st, which is read below for the starting column. The clone
  // also inherits the Monday week start set above, so WEEK_OF_YEAR follows it.
  Calendar weekCal=(Calendar)cal.clone();
  // Row i shows the week of the day 7*i days after the 1st, so every row gets a number even when
  // it has no days.
  for(int i=0; i<6; i++, weekCal.add(Calendar.DATE, 7))
      WeekFields[i].setText(String.valueOf(weekCal.get(Calendar.WEEK_OF_YEAR)));
  
  // February has one more day in leap years
  int daysInMonth=maxDaysInMonth[fieldMonth];
  // The cast holds because cal is always created as a GregorianCalendar.
  if(fieldMonth==Calendar.FEBRUARY && ((GregorianCalendar)cal).isLeapYear(fieldYear))
    daysInMonth++;

  // Blank slots untill 1st
  int daytoWrite=1;
  // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Subtracting 2 gives Monday=0 through Saturday=5, and
  // Sunday's -1 is mapped to column 6.
  int dayOfWeek=cal.get(Calendar.DAY_OF_WEEK)-2;
  if(dayOfWeek==-1)
    dayOfWeek=6;
  int weekIndex=0;
  int index=0;
  // Blanks before the 1st. For example, a month starting on Wednesday blanks columns 0 and 1.
  for(; index<dayOfWeek; index++)
    DayFields[index][weekIndex].setText("");

  //Write first week
  for(; index<7; index++)
      DayFields[index][0].setText(String.valueOf(daytoWrite++));
  weekIndex++;

  //Write rest of month
  while(weekIndex<6)
  {
        index=0;
        while(index<7)
        {
              // Cells after the last day are cleared, so numbers from a previously shown month do
              // not remain.
              if(daytoWrite<=daysInMonth)
              {
                  DayFields[index][weekIndex].setText(String.valueOf(daytoWrite++));
              }
              else
              {
                  DayFields[index][weekIndex].setText("");
              }
              index++;
        }
      weekIndex++;
  }
  return;
}
/**
 * Removes a PropertyChangeListener from the listener list.
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Marks the given label as the selected day, clearing the previous one.
 * @param choice java.awt.Label, or null to clear the selection
 */
private void selectLabel(Label choice) {
  // The previous selection goes back to lightGray, the panel background.
  if(selectedDayField!=null)
      selectedDayField.setBackground(java.awt.Color.lightGray);
  selectedDayField=choice;
  if(choice!=null)
    selectedDayField.setBackground(selectedColor);
  return;
}
/**
 * Sets the selected day and fires a "day" property change.
 * @param day int
 */
public void setDay(int day) {
    int oldval=fieldDay;
    fieldDay=day;
    // PropertyChangeSupport sends nothing when the old and new values are equal and non-null, so
    // re-clicking the same day fires no event.
    firePropertyChange("day",new Integer(oldval),new Integer(day));
}
/**
 * Shows the given month and clears the selection.
 * @param y int
 * @param m int
 */
public final void setMonth(int y, int m) {
  // m indexes maxDaysInMonth in refreshPanel, so it must be a Calendar month constant from 0 to
  // 11.
  fieldMonth=m;
  fieldYear=y;
  // The selection is cleared because the same labels are reused for the new month's numbers.
  selectLabel(null);
  refreshPanel();
}
public MonthPanel() {
	initialize();
}
}
