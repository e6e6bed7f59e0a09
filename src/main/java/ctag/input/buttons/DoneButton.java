package ctag.input.buttons;

/**
 * Button labelled "done".
 */
public class DoneButton extends CtagButton 
{
/**
 * DoneButton constructor.
 */
public DoneButton() 
{
	super( "done" );
}
}
