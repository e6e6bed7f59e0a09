package ctag.input.buttons;

/**
 * Button labelled "delete".
 */
public class DeleteButton extends CtagButton 
{
/**
 * DeleteButton constructor.
 */
public DeleteButton() 
{
	super( "delete" );
}
}
