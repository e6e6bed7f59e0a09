/*
 * Holds one column value of an exchange entry as text, tagged with a constant that tells numeric
 * data from string data.
 */
package ctag.exchange;

public class DifDataColoum
{
	public static final int		NUMERIC_DATA	= 0;
	public static final int		STRING_DATA		= 1;
	
	public int					iType			= NUMERIC_DATA;

	public String				iData			= null;

	public DifDataColoum(int pType, String pData)
	{
		iType = pType;
		iData = pData;
	}
	
}
