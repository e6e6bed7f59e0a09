package ctag.input.buttons;

/**
 * Button labelled "seek".
 */
public class SeekButton extends CtagButton 
{
/**
 * SeekButton constructor.
 */
public SeekButton() 
{
	super("seek");
}
}
