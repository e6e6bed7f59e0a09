package ctag.menu;

import java.awt.MenuBar;

/**
 * Menu bar holding CMenus.
 */
public class CMenuBar extends MenuBar
{

public CMenuBar()
{
    super();
}
/**
 * @param m CMenu
 * @return CMenu
 */
public synchronized CMenu add( CMenu m )
{
	return (CMenu) super.add( m );
}
}
