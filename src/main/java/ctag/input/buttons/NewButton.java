package ctag.input.buttons;

/**
 * Button labelled "new".
 */
public class NewButton extends CtagButton 
{
/**
 * NewButton constructor.
 */
public NewButton() 
{
	super( "new" );
}
}
