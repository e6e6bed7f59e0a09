package ctag.output;

import ctag.config.Settings;

import java.awt.Label;

/**
 * Label whose text is looked up in the ctag resource bundle.
 */
public class CtagLabel extends Label
{
/**
 * CtagLabel constructor.
 */
public CtagLabel()
{
}
/**
 * CtagLabel constructor.
 */
public CtagLabel(String s, int alignment )
{
	super( s, alignment );
	this.setText( s );
}
/**
 * CtagLabel constructor.
 */
public CtagLabel(String s )
{
	super( s );
	this.setText( s );
}
/**
 * Falls back to the key itself if no resource is found.
 */
public void setText(String s)
{
	try
	{
		super.setText( Settings.getCtagResourceBundle().getString( s ) );
	}
	catch(Exception x)
	{
		super.setText(s);
	}
}
}
