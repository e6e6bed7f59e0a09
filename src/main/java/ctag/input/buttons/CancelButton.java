package ctag.input.buttons;

/**
 * Button labelled "cancel".
 */
public class CancelButton extends CtagButton 
{
/**
 * CancelButton constructor.
 */
public CancelButton() 
{
	super( "cancel" );
}
}
