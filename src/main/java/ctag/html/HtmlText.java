/*
 * Renders plain text, optionally wrapped in bold, italic or underline markers picked by a style
 * constant.
 */
package ctag.html;

public class HtmlText extends HtmlTag
{
	public static final int		NORMAL			= 0;
	public static final int		BOLD			= 1;
	public static final int		ITALIC			= 2;
	public static final int		UNDERLINE		= 3;
	
	/**
	 * Rows are indexed by the style constants, so NORMAL at index 0 maps to empty markers.
	 */
	public static final String[][]	token			= {{ "",""},
									{ "<B>", "</B>"},
									{ "<I>", "</I>"},
									{ "<U>", "</U>"} };

	protected String			text		= "";
	protected int				type		= NORMAL;

	/**
	 * Looks up the open and close markers by type. A type outside 0 to 3 throws
	 * ArrayIndexOutOfBoundsException. For example, BOLD with text Hi gives <B>Hi</B>.
	 */
	public String getString()
	{
		return ( token[type][0] + text + token[type][1] );
	}

	public String getText()
	{
		return text;
	}
	
	public HtmlText(String pText, int pType)
	{
		text = pText;
		type = pType;
	}
	
	public HtmlText(String pText)
	{
		text = pText;
	}

	
	public void setText( String string )
	{
		text = string;
	}

}
