package ctag.output;

import ctag.config.Settings;

import java.awt.Label;

/**
 * Label whose text is translated through Settings.getNLSString.
 */
public class NlsLabel extends Label
{
/**
 * NlsLabel constructor.
 */
public NlsLabel()
{
}
/**
 * NlsLabel constructor.
 */
public NlsLabel(String s )
{
	super();

	this.setText( s );
}
/**
 * NlsLabel constructor.
 */
public NlsLabel(String s, int align )
{
	super( s, align );
	
	this.setText( s );
}
/**
 * @return java.lang.String
 */
public String getText()
{
	return super.getText();
}
/**
 * @param s java.lang.String
 */
public void setText(String s)
{
	super.setText( Settings.getNLSString( s ) );
}
}
