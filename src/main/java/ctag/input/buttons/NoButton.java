package ctag.input.buttons;

/**
 * Button labelled "no".
 */
public class NoButton extends CtagButton 
{
	/**
 * NoButton constructor.
 */
public NoButton() 
{
	super("no");
}
}
