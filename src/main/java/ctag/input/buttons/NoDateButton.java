package ctag.input.buttons;

/**
 * Button labelled "No Date".
 */
public class NoDateButton extends CtagButton
{
/**
 * NoDateButton constructor.
 */
public NoDateButton() 
{
	super( "No Date" );
}
}
