package ctag.menu;

/**
 * Menu separator item.
 */
public class CMenuSeparator extends CMenuItem
{
/**
 * CMenuSeparator constructor.
 */
public CMenuSeparator() 
{
	super( "-" );
}
}
