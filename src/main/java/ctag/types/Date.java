/*
 * Extends GregorianCalendar with field getters, stepping by day, week, month and year, timestamp
 * parsing and text formatting. All state is the inherited calendar fields, so every mutator
 * changes this instance in place. The stepping methods build on each other: nextDay calls
 * nextMonth, which calls nextYear, and the week bounds loop over nextDay and prevDay. Months use
 * Calendar's zero-based numbering, so parsing subtracts one and formatting adds one.
 */
package ctag.types;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Date extends GregorianCalendar
{
	static final long serialVersionUID = 2185727519139741934L;

	/**
	 * Built from year, month and day all zero; month 0 is January in Calendar numbering.
	 */
	static public Date NODATE = new Date(0, 0, 0);

	public Date(int year, int month, int day, int hour, int minute, int second)
	{
		super(year, month, day, hour, minute, second);
	}

	public Date(int year, int month, int day, int hour, int minute)
	{
		super(year, month, day, hour, minute);
	}

	public Date(int year, int month, int day)
	{
		super(year, month, day);
	}

	/**
	 * The implicit super() first sets the current time, which setTimeInMillis then replaces.
	 */
	public Date(long millis)
	{
		setTimeInMillis(millis);
	}

	public Date(Date d)
	{
		copyFrom(d);
	}

	public Date(java.util.Date d)
	{
		setDate(d);
	}

	public Date()
	{
		super();
	}

	public String asNlsString()
	{
		return DateFormat.getDateInstance().format(this.getTime());
	}

	public void copyFrom(Date d)
	{
		setTimeInMillis(d.getTimeInMillis());
	}

	//	==============
	//	STATIC METHODS
	//	==============

	/**
	* return a Date object from a Timestamp String
	*/
	public static Date fromTimeStamp(String s) throws Exception
	{
		// Null gives null. Strings longer than 10 characters are read at fixed offsets as
		// YYYY-MM-DD hh:mm:ss, and exactly 10 characters as a date at midnight. Separators are
		// never checked. Any failure, including the explicit format exceptions and number parse
		// errors, is rethrown as the single "Cannot convert" exception.
		try
		{

			Integer DD;
			Integer MM;
			Integer YYYY;
			Integer hh;
			Integer mm;
			Integer ss;

			if (s == null)
				return null;

			if (s.length() > 10)
			{ // !! timestamp = YYYY-MM-DD hh:mm:ss

				if (s.length() < 18)
				{
					throw new Exception("Bad format for TimeStamp '" + s);
				}

				YYYY = new Integer(s.substring(0, 4)); // YYYY
				MM = new Integer(s.substring(5, 7)); // MM
				DD = new Integer(s.substring(8, 10)); // DD

				System.out.println(s.substring(0, 4) + ":" + s.substring(5, 7) + ":" + s.substring(8, 10));

				hh = new Integer(s.substring(11, 13)); // hh
				mm = new Integer(s.substring(14, 16)); // mm
				ss = new Integer(s.substring(17, 19)); // ss

				return new Date(YYYY.intValue(), MM.intValue() - 1, DD.intValue(), hh.intValue(), mm.intValue(), ss.intValue());
			}
			else if (s.length() < 10)
			{
				throw new Exception("Bad format for TimeStamp '" + s);
			}
			else
			{
				YYYY = new Integer(s.substring(0, 4));
				MM = new Integer(s.substring(5, 7));
				DD = new Integer(s.substring(8, 10));
				return new Date(YYYY.intValue(), MM.intValue() - 1, DD.intValue());
			}
		}
		catch (Exception e)
		{
			throw new Exception("Cannot convert value '" + s + " to DATE.");
		}
	}

	/**
	 Liefert einen String in diesem Format:
	 YYYYMMDD
	 */
	public String getAsDb()
	{
		// getMonth is zero-based, so index below 9 means a one-digit month. Index 2 gives "03",
		// while index 9 gives "10" unpadded. The year is not padded.
		return ""
			+ getYear()
			+ (getMonth() < 9 ? "0" : "")
			+ (getMonth() + 1)
			+ (getDay() < 10 ? "0" : "")
			+ getDay();
	}

	public Calendar getCalendar()
	{
		return this;
	}

	public Time getCtagTime()
	{
		return new Time(this.get(HOUR_OF_DAY), this.get(MINUTE), this.get(SECOND));
	}

	public java.util.Date getDate()
	{
		return getTime();
	}

	public int getDay()
	{
		return this.get(DAY_OF_MONTH);
	}

	public int getHours()
	{
		return this.get(HOUR_OF_DAY);
	}

	public int getMinutes()
	{
		return this.get(MINUTE);
	}

	public int getMonth()
	{
		return this.get(MONTH);
	}

	public int getSeconds()
	{
		return this.get(SECOND);
	}

	public long getTimeAsLong()
	{
		return this.getTimeInMillis();
	}

	public int getWeekOfYear()
	{
		return this.get(WEEK_OF_YEAR);
	}
	public int getYear()
	{
		return this.get(Calendar.YEAR);
	}
	public boolean isSameDay(Date D)
	{
		if (D.get(DAY_OF_YEAR) == this.get(DAY_OF_YEAR)
			&& D.get(YEAR) == this.get(YEAR))
			return true;
		return false;

	}
	public boolean isSameMonth(Date D)
	{
		if (D.get(MONTH) == this.get(MONTH) && D.get(YEAR) == this.get(YEAR))
			return true;
		return false;
	}
	public boolean isSameWeek(Date D)
	{
		// Compares week-based years rather than calendar years, so a week spanning New Year
		// matches on both sides.
		if (D.get(WEEK_OF_YEAR) == this.get(WEEK_OF_YEAR)
			&& D.getWeekYear() == this.getWeekYear())
			return true;
		return false;
	}
	/**
	 * roll wraps the day inside the same month, so landing on day 1 means the month must advance.
	 * Dec 31 rolls to Dec 1, nextMonth rolls to Jan 1, and since January is the minimum, nextYear
	 * adds one year.
	 */
	public void nextDay()
	{
		this.roll(DAY_OF_MONTH, true);
		if (this.get(DAY_OF_MONTH) == this.getMinimum(DAY_OF_MONTH))
			nextMonth();
	}
	public void nextMonth()
	{
		// roll keeps the year and clamps the day to the new month's length.
		this.roll(MONTH, true);
		if (this.get(MONTH) == this.getMinimum(MONTH))
			nextYear();
	}
	/**
	 * add carries into months and years; returns true when the month changed.
	 */
	public boolean nextWeek()
	{
		int OldMonth = this.get(MONTH);
		this.add(WEEK_OF_YEAR, 1);
		if (OldMonth != this.get(MONTH))
			return true;
		return false;

	}
	public void nextYear()
	{
		this.roll(YEAR, true);
	}
	public void prevDay()
	{
		// Uses add, so it crosses month and year bounds directly, unlike nextDay's roll chain.
		this.add(DAY_OF_MONTH, -1);
	}
	public void prevMonth()
	{
		this.roll(MONTH, false);
		// Wrapping back to December means the year must also go back.
		if (this.get(MONTH) == this.getMaximum(MONTH))
			prevYear();
	}
	public boolean prevWeek()
	{
		int OldMonth = this.get(MONTH);
		this.add(WEEK_OF_YEAR, -1);
		if (OldMonth != this.get(MONTH))
			return true;
		return false;

	}

	public void prevYear()
	{
		this.roll(YEAR, false);
	}

	public void setCtagTime(Time time)
	{
		this.set(HOUR_OF_DAY, time.getHour());
		this.set(MINUTE, time.getMinute());
		this.set(SECOND, time.getSecond());
	}
	public void setDate(java.util.Date date)
	{
		setTime(date);
	}
	/**
	 * Time of day is kept; only the day of year and year are replaced.
	 */
	public void setDateOnly(Date date)
	{
		this.set(DAY_OF_YEAR, date.get(DAY_OF_YEAR));
		this.set(YEAR, date.get(YEAR));
	}
	public void setDay(int day)
	{
		this.set(DAY_OF_MONTH, day);
	}
	public void setTime(int hour, int minute, int seconds)
	{
		this.set(HOUR_OF_DAY, hour);
		this.set(MINUTE, minute);
		this.set(SECOND, seconds);
	}
	public void setTime(long millis)
	{
		setTime(new java.util.Date(millis));
	}
	/**
	 * Sets 00:00:00.000; fields are recomputed on the next get.
	 */
	public void toBeginOfDay()
	{
		this.set(HOUR_OF_DAY, this.getMinimum(HOUR_OF_DAY));
		this.set(MINUTE, this.getMinimum(MINUTE));
		this.set(SECOND, this.getMinimum(SECOND));
		this.set(MILLISECOND, this.getMinimum(MILLISECOND));
	}

	public void toBeginOfWeek()
	{
		// At most six backward steps; time of day is unchanged.
		while (this.get(DAY_OF_WEEK) != this.getFirstDayOfWeek())
			prevDay();

	}
	public void toEndOfDay()
	{
		this.set(HOUR_OF_DAY, this.getMaximum(HOUR_OF_DAY));
		this.set(MINUTE, this.getMaximum(MINUTE));
		this.set(SECOND, this.getMaximum(SECOND));
		this.set(MILLISECOND, this.getMaximum(MILLISECOND));
	}
	/**
	 * Always advances at least one day, to the next first day of week, then steps back. A date
	 * already on the first day therefore ends on the last day of the same week.
	 */
	public void toEndOfWeek()
	{
		do
		{
			nextDay();
		} while (this.get(DAY_OF_WEEK) != this.getFirstDayOfWeek());
		prevDay();

	}

	public java.lang.String toString()
	{
		// Month is shown one-based and nothing is zero-padded; seconds are omitted.
		return this.get(YEAR) + "." + (this.get(MONTH) + 1) + "." + this.get(DAY_OF_MONTH) + ";" + this.get(HOUR_OF_DAY) + ":" + this.get(MINUTE);
	}
}
