/*
 * Collects cells in order and renders them inside TR markers. The table wraps rows, and rows wrap
 * cells.
 */
package ctag.html;

import java.util.Enumeration;
import java.util.Vector;

public class HtmlTableRow
{
	// Vector for storing columns

	Vector vecOfCols = new Vector();

	public void addColoum( HtmlTableCol pCol )
	{
		vecOfCols.addElement( pCol );
	}

	/**
	 * No CRLF follows the opening TR, so the first cell starts on the same line. Each cell
	 * supplies its own line end, and the row adds one after /TR.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer( "<TR>" );
		Enumeration enumeration = vecOfCols.elements();
		HtmlTableCol col = null;
		while ( enumeration.hasMoreElements() )
		{
			col = (HtmlTableCol) enumeration.nextElement();
			sbuf.append( col.getString() );
		}
		sbuf.append( "</TR>\r\n" );

		return ( new String( sbuf ) );
	}
}
