/*
 * Listens for serial port events and prints each event's type code to standard output.
 */
package ctag.comm;

import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

public class Wait4DataObject implements SerialPortEventListener
{

	public void serialEvent(SerialPortEvent event)
	{
		System.out.println(event.eventType);
	} 
}
