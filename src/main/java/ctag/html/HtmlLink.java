/*
 * Renders an HTML anchor whose HREF is the url and whose body is the held tag's own output.
 */
package ctag.html;

public class HtmlLink extends HtmlTag
{
	private String	url		= "";
	private HtmlTag	text	= new HtmlText( "" );

	public String getString()
	{
		// For url "a.html" and text rendering "Home", this yields <A HREF="a.html">Home</A>.
		return ( new StringBuffer( "<A HREF=\"" ).append( url ).append( "\">" ).append( text.getString() ).append(
				"</A>" ) ).toString();
	}

	public HtmlTag getText()
	{
		return text;
	}

	public String getUrl()
	{
		return url;
	}

	public HtmlLink( String pUrl, HtmlTag pText )
	{
		url = pUrl;
		text = pText;
	}

	public void setText( HtmlTag text )
	{
		this.text = text;
	}

	public void setUrl( String string )
	{
		this.url = string;
	}

}
