/*
 * Hands out four fixed serial port names in order, using a cursor that starts before the first.
 */
package ctag.comm;

import java.util.Enumeration;

public class SimpleSerialPortEnumerator implements Enumeration
{
	static String[] ports =  {	"com1",
								"com2",
								"com3",
								"com4"	};			
	/**
	 * Minus one means nothing has been returned yet.
	 */
	private int index = -1;

	public boolean hasMoreElements()
	{
		if(index + 1 < ports.length)
			return true;
		else
			return false;
	}
	public Object nextElement()
	{
		index++;
		return ports[index];  
	}
	
		
	

}
