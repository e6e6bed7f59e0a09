package ctag.menu;

import ctag.config.Settings;

import java.awt.CheckboxMenuItem;

/**
 * Checkbox menu item whose label is translated through Settings.getNLSString.
 */
public class CCheckboxMenuItem extends CheckboxMenuItem
{
/**
 * CCheckboxMenuItem constructor.
 */
public CCheckboxMenuItem()
{
}
/**
 * CCheckboxMenuItem constructor.
 * @param label java.lang.String
 */
public CCheckboxMenuItem( String label )
{
	super( label );
	setLabel( label );
}
/**
 * CCheckboxMenuItem constructor.
 * @param label java.lang.String
 * @param state boolean
 */
public CCheckboxMenuItem( String label, boolean state )
{
	super( label, state );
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
