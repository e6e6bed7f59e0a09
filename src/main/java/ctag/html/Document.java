/*
 * Renders a full HTML page by placing the head's output and then the body's output between HTML
 * open and close markers.
 */
package ctag.html;

public class Document
{
	private static final String preToken	= "<HTML>";
	private static final String postToken	= "</HTML>";

	protected Body				fieldBody	= new Body();
	protected Head				head		= new Head();

	public Body getFieldBody()
	{
		return fieldBody;
	}

	public Head getHead()
	{
		return head;
	}

	/**
	 * The head always comes before the body. Both parts start as fresh empty objects, so a new
	 * document renders a blank title and an empty body.
	 */
	public String getString()
	{
		StringBuffer sbuf = new StringBuffer( preToken + "\r\n" );
		sbuf.append( head.getString() );
		sbuf.append( fieldBody.getString() );
		sbuf.append( postToken + "\r\n");
		return ( new String( sbuf ) );
	}

	public void setFieldBody( Body body )
	{
		fieldBody = body;
	}

	public void setHead( Head head )
	{
		this.head = head;
	}

}
