/*
 * Renders an IMG tag from the source, name, alignment, size and border values set through its
 * accessors.
 */
package ctag.html;

public class HtmlImage extends HtmlTag
{

	private String	source	= "";
	private String	name	= "";
	private int		border	= 0;
	/**
	 * Alignment is stored and written as a number, not a keyword.
	 */
	private int		align	= 0;
	private int		width	= 0;
	private int		height	= 0;

	public int getAlign()
	{
		return align;
	}

	public int getBorder()
	{
		return border;
	}

	public int getHeight()
	{
		return height;
	}

	public String getName()
	{
		return name;
	}

	public String getSource()
	{
		return source;
	}

	/**
	 * SRC, NAME, ALIGN and BORDER are always written, with values inserted unquoted. WIDTH and
	 * HEIGHT appear only when they are positive, so the default 0 omits them. For example, source
	 * a.gif and width 50 with the other values left at their defaults gives <IMG SRC=a.gif NAME=
	 * ALIGN=0 WIDTH=50 BORDER=0> followed by CRLF.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer();

		sbuf.append( "<IMG" );
		sbuf.append( new StringBuffer( " SRC=" ).append( source ).toString() );
		sbuf.append( new StringBuffer( " NAME=" ).append( name ).toString() );
		sbuf.append( new StringBuffer( " ALIGN=" ).append( align ).toString() );
		if ( width > 0 )
		{
			sbuf.append( new StringBuffer( " WIDTH=" ).append( width ).toString() );
		}
		if ( height > 0 )
		{
			sbuf.append( new StringBuffer( " HEIGHT=" ).append( height ).toString() );
		}
		sbuf.append( new StringBuffer( " BORDER=" ).append( border ).toString() );
		sbuf.append( ">\r\n" );

		return ( new String( sbuf ) );
	}

	public int getWidth()
	{
		return width;
	}

	public void setAlign( int align )
	{
		this.align = align;
	}

	public void setBorder( int border )
	{
		this.border = border;
	}

	public void setHeight( int height )
	{
		this.height = height;
	}

	public void setName( String string )
	{
		name = string;
	}

	public void setSource( String string )
	{
		source = string;
	}

	public void setWidth( int width )
	{
		this.width = width;
	}

}
