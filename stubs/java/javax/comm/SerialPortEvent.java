/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls.
 */
package javax.comm;

public class SerialPortEvent extends java.util.EventObject
{
	public static final int DATA_AVAILABLE = 1;
	public int eventType;

	public SerialPortEvent(SerialPort source, int eventType)
	{
		super(source);
		this.eventType = eventType;
	}
}
