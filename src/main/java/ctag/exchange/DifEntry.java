/*
 * Gives access to an entry's data one column at a time, looked up by column number.
 */
package ctag.exchange;

public interface DifEntry
{
	public DifDataColoum getDifData( int pColumNo);
}
