/*
 * Collects tags in the order they are added and renders them between BODY open and close markers,
 * each marker followed by CRLF.
 */
package ctag.html;

import java.util.Enumeration;
import java.util.Vector;

public class Body
{
	private static final String preToken	= "<BODY>";
	private static final String postToken	= "</BODY>";

	//	Vector for storing tags

	protected Vector vecOfTags	= new Vector();

	public void addItem( HtmlTag pTag )
	{
		vecOfTags.addElement( pTag );
	}

	/**
	 * Joins each tag's own rendering with no separator between them, so line breaks come only from
	 * the tags themselves. An empty body yields just the two marker lines.
	 */
	public String getString()
	{
		StringBuffer	sbuf	= new StringBuffer( preToken + "\r\n");
		Enumeration		enumeration	= vecOfTags.elements();
		HtmlTag			tag		= null;
		while( enumeration.hasMoreElements() )
		{
			tag	= (HtmlTag)enumeration.nextElement();
			sbuf.append( tag.getString() );
		}
		sbuf.append( postToken + "\r\n");
		return( new String( sbuf) );
		
	}
	
}
