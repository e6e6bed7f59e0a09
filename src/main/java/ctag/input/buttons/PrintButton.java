package ctag.input.buttons;

/**
 * Button labelled "print".
 */
public class PrintButton extends CtagButton
{
/**
 * PrintButton constructor.
 */
public PrintButton() 
{
	super( "print" );
}
}
