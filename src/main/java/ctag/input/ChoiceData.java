/*
 * Exposes a set of names as one String array for callers.
 */
package ctag.input;

public interface ChoiceData
{
	public String[] getNames();

}
