/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls.
 */
package javax.comm;

public interface SerialPortEventListener extends java.util.EventListener
{
	public void serialEvent(SerialPortEvent event);
}
