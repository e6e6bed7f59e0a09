package ctag.input.buttons;

/**
 * Button labelled "help".
 */
public class HelpButton extends CtagButton 
{
/**
 * HelpButton constructor.
 */
public HelpButton() 
{
	super( "help" );
}
}
