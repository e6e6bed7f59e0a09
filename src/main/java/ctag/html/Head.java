/*
 * Holds a page title and renders it inside TITLE and HEAD markers, with CRLF after each marker and
 * after the title.
 */
package ctag.html;

public class Head
{
	private static final String preToken	= "<HEAD>";
	private static final String postToken	= "</HEAD>";

	protected String			fieldTitle	= "";

	public String getFieldTitle()
	{
		return fieldTitle;
	}

	/**
	 * The title text is appended unchanged. The default empty title leaves an empty line between
	 * the TITLE markers.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer( preToken + "\r\n<TITLE>\r\n" );
		sbuf.append( fieldTitle );
		sbuf.append( "\r\n</TITLE>\r\n" );
		sbuf.append( postToken + "\r\n");
		return ( new String( sbuf ) );
	}

	public void setFieldTitle( String string )
	{
		fieldTitle = string;
	}

}
