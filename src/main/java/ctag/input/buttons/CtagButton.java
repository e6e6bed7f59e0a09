package ctag.input.buttons;

import ctag.config.Settings;

import java.awt.Button;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Button whose label is looked up in the ctag resource bundle.
 */
public class CtagButton extends Button 
{
    //  protected attributes
    //
    protected static ResourceBundle labels = Settings.getCtagResourceBundle();

/**
 * CtagButton constructor.
 */
public CtagButton() 
{
}
/**
 * @param caption java.lang.String
 */
public CtagButton( String caption ) 
{
	// all CtagButtons are created with a ctag specific 
    // fixed language prompt
	//
	try
	{
		super.setLabel( Settings.getCtagResourceBundle().getString( caption ) );
	}	
	catch(MissingResourceException x)
	{
    	super.setLabel( caption );
    }
}
/**
 * Ignored; the label is fixed at construction.
 * @param caption java.lang.String
 */
public void setLabel( String caption ) 
{
}
}
