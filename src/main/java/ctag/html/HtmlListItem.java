/*
 * Wraps one tag's rendering in LI markers so it can be used inside a list.
 */
package ctag.html;

public class HtmlListItem extends HtmlTag
{

	private HtmlTag data = new HtmlText( "" );

	public HtmlTag getData()
	{
		return data;
	}

	public String getString()
	{
		return ( new StringBuffer( "<LI>" ).append( data.getString() ).append( "</LI>\r\n" ) ).toString();
	}

	/**
	 * The given tag replaces the default empty text. Its output is placed between LI and /LI,
	 * followed by CRLF.
	 */
	public HtmlListItem( HtmlTag pData )
	{
		data = pData;
	}

	public void setData( HtmlTag data )
	{
		this.data = data;
	}

}
