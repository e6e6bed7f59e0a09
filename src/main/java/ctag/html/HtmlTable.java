/*
 * Renders a table from rows added in order, with attributes for width, border, cell padding and
 * cell spacing. Rows render their own cells, so the table writes only the opening tag with its
 * attributes, each row's output and the closing tag.
 */
package ctag.html;

import java.util.Enumeration;
import java.util.Vector;

public class HtmlTable extends HtmlTag
{
	private int				border		= 1;
	private int				cellpadding	= 3;
	private int				cellspacing	= 1;
	/**
	 * Width is written as a percentage, so the default of 100 spans the full available width.
	 */
	public int				width		= 100;

	// Vector for storing rows

	Vector					vecOfRows	= new Vector();

	public void addRow( HtmlTableRow pRow )
	{
		vecOfRows.addElement( pRow );
	}

	public int getBorder()
	{
		return border;
	}

	public int getCellpadding()
	{
		return cellpadding;
	}

	public int getCellspacing()
	{
		return cellspacing;
	}

	/**
	 * With the defaults, the opening tag is <TABLE WIDTH=100% BORDER=1 CELLPADDING=3
	 * CELLSPACING=1>, with values written unquoted and unchecked. An empty table still yields both
	 * the open and close tags.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer( "<TABLE" );
		sbuf.append( new StringBuffer( " WIDTH=" ).append( width ).append( "%" ).toString() );
		sbuf.append( new StringBuffer( " BORDER=" ).append( border ).toString() );
		sbuf.append( new StringBuffer( " CELLPADDING=" ).append( cellpadding ).toString() );
		sbuf.append( new StringBuffer( " CELLSPACING=" ).append( cellspacing ).toString() );
		sbuf.append( ">\r\n" );
		Enumeration enumeration = vecOfRows.elements();
		HtmlTableRow row = null;
		while ( enumeration.hasMoreElements() )
		{
			row = (HtmlTableRow) enumeration.nextElement();
			sbuf.append( row.getString() );
		}
		sbuf.append( "</TABLE>\r\n" );

		return ( new String( sbuf ) );
	}

	public int getWidth()
	{
		return width;
	}

	public void setBorder( int border )
	{
		this.border = border;
	}

	public void setCellpadding( int cellpadding )
	{
		this.cellpadding = cellpadding;
	}

	public void setCellspacing( int cellspacing )
	{
		this.cellspacing = cellspacing;
	}

	public void setWidth( int width )
	{
		this.width = width;
	}

}
