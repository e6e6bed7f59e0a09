package ctag.input;

public class InputEvent extends java.util.EventObject {

	public static final int VALUE_NOTCHANGED = 0;
	public static final int VALUE_CHANGED = 1;
	private int status = VALUE_NOTCHANGED;

/**
 * Access method for the status property.
 * @return int
 */
public int getStatus() {
  return status;
}
/**
 * InputEvent constructor comment.
 */
public InputEvent(Object source, int c) {
  super(source);
  status = c;
}
/**
 * InputEvent constructor comment.
 */
public InputEvent(java.lang.Object source) {
	super(source);
}
public String paramString() {
	return "INPUT_READY";
}
}
