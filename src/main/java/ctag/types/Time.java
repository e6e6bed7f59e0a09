/*
 * Represents a time of day as seconds since midnight, with -1 meaning no time is set. The parts
 * come from division and remainder, and the setters rebuild the count from them. toString writes
 * "HH:MM" or "NOTIME!", which parseTime reads back as an empty Time.
 */
package ctag.types;

public class Time {

    int seconds;

    public static final Time NOTIME = new Time(-1, -1);

    public boolean equals(Object obj) {
	    // Uses Object identity, so two Times with equal seconds are not equal.
	    return super.equals(obj);
    }

    public int getHour() {
	return seconds / 3600;
    }

    public int getMinute() {
	return (seconds % 3600) / 60;
    }

    public int getMinutesBetween(Time time) {
	// The result is positive when the argument is later and is truncated, so 90 seconds gives 1.
	return (time.seconds - seconds) / 60;
    }

    public int getSecond() {
	return seconds % 60;
    }

    public int hashCode() {
	    return super.hashCode();
    }

    public Time(int hour, int minute, int second) {
	    seconds = hour*60*60 + minute * 60 + second;
    }

    public Time(int hour, int minute) {
	    if (hour == -1) { seconds = -1; return; }
	    seconds = hour*60*60 + minute * 60;
    }

    public Time(Date date) {
	seconds = date.getHours()*3600 + date.getMinutes()*60 + date.getSeconds();
    }
    
    public final void makeNoTime() {
	    seconds = -1;
    }

    public static Time parseTime(String time) {
	if (time.equals("NOTIME!")) {
	    return new Time();
	}
	int hour, minute;

	hour = Integer.parseInt(time.substring(0, time.indexOf(':')));
	// Takes exactly two characters after the colon, so "9:05" gives 32700 seconds, while "9:5"
	// throws.
	minute = Integer.parseInt(time.substring(time.indexOf(':')+1, time.indexOf(':')+3));

	return new Time(hour, minute, 0);
    }

	public void setHour( int hour )
	{
		// Without this reset, getSecond would return -1 % 60 = -1, which skews the rebuilt count.
		if (seconds == -1) seconds = 0;
		seconds = ( hour*3600 ) + ( getMinute()*60 ) + getSecond();
	}

	public void setMinute( int minute )
	{
		if (seconds == -1) seconds = 0;
		seconds = ( getHour()*3600 ) + ( minute*60 ) + getSecond();
	}

    public String toString() {
	if (seconds == -1) {
	    return "NOTIME!";
	}
	
	String hours, minutes;
	hours = (getHour() < 10 ? "0" : "") + String.valueOf(getHour());
	minutes = (getMinute() < 10 ? "0" : "") + String.valueOf(getMinute());
	return hours + ":" + minutes;

    }
    
    	public Time()
		{ seconds = -1; }
  
}
