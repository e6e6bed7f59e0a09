/*
 * Renders list items as an ordered or unordered HTML list, chosen by a style constant.
 */
package ctag.html;

import java.util.Enumeration;
import java.util.Vector;

public class HtmlList extends HtmlTag
{
	public static final int	UNORDERED	= 0;
	public static final int	ORDERED		= 1;

	/**
	 * Any value other than ORDERED renders as an unordered list.
	 */
	private int				style		= UNORDERED;

	//	Vector for storing list items

	Vector					vecOfItems	= new Vector();

	public void addItem( HtmlListItem pItem )
	{
		vecOfItems.addElement( pItem );
	}

	/**
	 * The open and close markers are chosen by the same style test, so they always match. Items
	 * render in the order they were added, and an empty list still yields both markers, each on
	 * its own line.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer();
		if ( style == ORDERED )
		{
			sbuf.append( "<OL>" );
		}
		else
		{
			sbuf.append( "<UL>" );
		}
		sbuf.append("\r\n");
		Enumeration enumeration = vecOfItems.elements();
		HtmlListItem item = null;
		while ( enumeration.hasMoreElements() )
		{
			item = (HtmlListItem) enumeration.nextElement();
			sbuf.append( item.getString() );
		}

		if ( style == ORDERED )
		{
			sbuf.append( "</OL>" );
		}
		else
		{
			sbuf.append( "</UL>" );
		}
		sbuf.append("\r\n");
		return ( new String( sbuf ) );
	}

	public int getStyle()
	{
		return style;
	}

	public void setStyle( int i )
	{
		style = i;
	}

}
