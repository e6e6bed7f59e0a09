package ctag.input.buttons;

/**
 * Button labelled "note".
 */
public class NoteButton extends CtagButton 
{
/**
 * NoteButton constructor.
 */
public NoteButton() 
{
	super("note");
}
}
