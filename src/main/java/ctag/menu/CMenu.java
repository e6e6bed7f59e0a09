package ctag.menu;

import ctag.config.Settings;

import java.awt.Menu;

/**
 * Menu whose label is translated through Settings.getNLSString.
 */
public class CMenu extends Menu
{
/**
 * CMenu constructor.
 */
public CMenu()
{
}
/**
 * CMenu constructor.
 * @param label java.lang.String
 */
public CMenu( String label )
{
	super( label );
	setLabel( label );
}
/**
 * CMenu constructor.
 * @param label java.lang.String
 * @param tearOff boolean
 */
public CMenu( String label, boolean tearOff )
{
	super( label, tearOff );
	setLabel( label );
}
/**
 * @return java.lang.String
 */
public String getLabel()
{
	return super.getLabel();
}
/**
 * @param label java.lang.String
 */
public synchronized void setLabel( String label )
{
	super.setLabel( Settings.getNLSString( label ) );
}
}
