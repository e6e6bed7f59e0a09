package ctag.menu;

import ctag.config.Settings;

import java.awt.MenuItem;
import java.awt.MenuShortcut;

/**
 * Menu item whose label is translated through Settings.getNLSString.
 */
public class CMenuItem extends MenuItem
{
/**
 * CMenuItem constructor.
 */
public CMenuItem()
{
}
/**
 * CMenuItem constructor.
 * @param label java.lang.String
 */
public CMenuItem( String label )
{
	super( label );
	setLabel( label );
}
/**
 * CMenuItem constructor.
 * @param label java.lang.String
 * @param shortcut java.awt.MenuShortcut
 */
public CMenuItem( String label, MenuShortcut shortcut )
{
	super( label, shortcut );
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
