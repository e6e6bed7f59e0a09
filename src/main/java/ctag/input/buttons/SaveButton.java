package ctag.input.buttons;

/**
 * Button labelled "save".
 */
public class SaveButton extends CtagButton 
{
/**
 * SaveButton constructor.
 */
public SaveButton() 
{
	super( "save" );
}
}
