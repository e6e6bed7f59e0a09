package ctag.output;

import java.awt.Label;

/**
 * Plain text label.
 */
public class TextLabel extends Label
{
/**
 * TextLabel constructor.
 */
public TextLabel()
{
}
/**
 * TextLabel constructor.
 */
public TextLabel(String s )
{
	super( s );
}
/**
 * TextLabel constructor.
 */
public TextLabel(String s, int align )
{
	super( s, align );
}
}
