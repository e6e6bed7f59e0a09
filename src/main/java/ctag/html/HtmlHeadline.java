/*
 * Renders a heading tag whose level number forms the tag name, and wraps another tag's rendering
 * as its content.
 */
package ctag.html;

public class HtmlHeadline extends HtmlTag
{
	protected int						level		= 1;
	protected HtmlTag					text		= new HtmlText( "" );

	public int getLevel()
	{
		return level;
	}

	/**
	 * The level goes into both the open and close tag, so they always match. For example, level 2
	 * with text Intro gives <H2>Intro</H2> plus CRLF. The level is not range-checked.
	 */
	public String getString()
	{
		return ( new StringBuffer( "<H" ).append( level ).append( ">" ).append( text.getString() ).append( "</H" )
				.append( level ).append( ">\r\n" ) ).toString();
	}

	public HtmlTag getText()
	{
		return text;
	}

	public HtmlHeadline( String pText, int pLevel )
	{
		text = new HtmlText( pText );
		level = pLevel;
	}

	/**
	 * Leaves the level at its default of 1.
	 */
	public HtmlHeadline( String pText )
	{
		text = new HtmlText( pText );
	}

	public void setLevel( int level )
	{
		this.level = level;
	}

	public void setText( HtmlTag text )
	{
		this.text = text;
	}

}
