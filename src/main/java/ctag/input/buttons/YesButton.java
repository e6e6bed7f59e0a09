package ctag.input.buttons;

/**
 * Button labelled "yes".
 */
public class YesButton extends CtagButton 
{
	/**
 * YesButton constructor.
 */
public YesButton() 
{
	super("yes");
}
}
