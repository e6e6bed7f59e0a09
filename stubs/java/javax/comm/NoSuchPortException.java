/*
 * Stand-in for javax.comm (Sun's Java Communications API), which no registry serves:
 * only the members that ctag calls.
 */
package javax.comm;

public class NoSuchPortException extends Exception
{
	public NoSuchPortException(String message)
	{
		super(message);
	}
}
