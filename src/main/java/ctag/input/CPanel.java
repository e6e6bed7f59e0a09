/*
 * Keeps a lazily created Vector of InputListeners; fireInputReady walks it in order and passes the
 * same event to each non-null entry.
 */
package ctag.input;

import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

/**
 * <code>CPanel</code> extends AWT <code>Panel</code>
 * and notifies registered <code>InputListener</code>s.
 */
public class CPanel extends Panel
{
	protected transient Vector aInputListener;

	public void addInputListener(InputListener listener)
	{
		// The Vector is made on first registration, so nothing is stored before then; duplicates
		// are kept and receive each event twice.
		if (aInputListener == null) aInputListener = new Vector();
		aInputListener.addElement(listener);
	}

	protected void fireInputReady(InputEvent e)
	{
		if (aInputListener == null) return;
		int cnt = aInputListener.size();
		InputListener target = null;

		for (int i = 0; i < cnt; i++)
			if ((target = (InputListener) aInputListener.elementAt(i)) != null)
				target.inputReady(e);
	}

	public CPanel(LayoutManager l)
	{
		super(l);
	}

	public void removeInputListener(InputListener listener)
	{
		if (aInputListener != null)
			aInputListener.removeElement(listener);
	}

	public CPanel()
	{
	}

}
