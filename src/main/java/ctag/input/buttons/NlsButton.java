package ctag.input.buttons;

import ctag.config.Settings;

import java.awt.Button;

/**
 * Button whose label is translated through Settings.getNLSString.
 */
public class NlsButton extends Button 
{
/**
 * NlsButton constructor.
 */
public NlsButton() 
{
}
/**
 * NlsButton constructor.
 */
public NlsButton( String caption ) 
{
	this.setLabel( caption );
}
/**
 * @param caption java.lang.String
 */
public void setLabel( java.lang.String caption ) 
{
	// all NlsButtons are created with a fixed language prompt

	super.setLabel( Settings.getNLSString( caption ) );
}
}
