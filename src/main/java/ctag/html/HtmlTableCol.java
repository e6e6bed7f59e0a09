/*
 * Renders one table cell by wrapping a tag's output in TD markers.
 */
package ctag.html;

public class HtmlTableCol
{

	private HtmlTag data = new HtmlText( "" );

	public HtmlTag getData()
	{
		return data;
	}

	public String getString()
	{
		return ( new StringBuffer( "<TD>" ).append( data.getString() ).append( "</TD>\r\n" ) ).toString();
	}

	public HtmlTableCol( HtmlTag pData )
	{
		data = pData;
	}

	/**
	 * Keeps the default empty text, so the cell renders as an empty TD pair.
	 */
	public HtmlTableCol()
	{

	}

	public void setData( HtmlTag data )
	{
		this.data = data;
	}

}
