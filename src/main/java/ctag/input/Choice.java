/*
 * AWT choice list filled either from the names of a ChoiceData or from an Enumeration of strings,
 * optionally preceded by a default entry. keyPressed routes to filterKeys, where Enter fires
 * VALUE_NOTCHANGED to each InputListener and then moves focus.
 */
package ctag.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

public class Choice extends java.awt.Choice implements KeyListener
{
	protected transient Vector aInputListener;

	public void addInputListener(InputListener listener)
	{
		if (aInputListener == null) aInputListener = new Vector();
		aInputListener.addElement(listener);
	}

	void filterKeys(KeyEvent e)
	{
		// Same Enter handling as CheckBox, but driven from keyPressed.
		if (e.getKeyChar() == '\n')
		{
			fireInputReady(new InputEvent(this, InputEvent.VALUE_NOTCHANGED));
			transferFocus();
		}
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

	private void init()
	{
		setName("Choice");
		setSize(125, 30);
		addKeyListener(this);
	}

	public void keyPressed(KeyEvent e)
	{
		filterKeys(e);
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public Choice(ChoiceData dp, String selDefault)
	{
		// Key listener and size are set up before the entries are filled.
		init();
		setData(dp, selDefault);
	}

	public void removeInputListener(InputListener listener)
	{
		if (aInputListener != null)
			aInputListener.removeElement(listener);
	}

	public void setData(ChoiceData dp, String selDefault)
	{
		// Replaces all entries; with default "none" and names {a, b} the list becomes none, a, b,
		// and a null default adds no leading entry.
		removeAll();
		if (selDefault != null)
		{
			add(selDefault);
		}
		String s[] = dp.getNames();
		for (int i = 0; i < s.length; i++)
			add(s[i]);
	}

	public void setData(Enumeration e, String selDefault)
	{
		removeAll();
		if (selDefault != null)
		{
			add(selDefault);
		}
		while (e.hasMoreElements())
		{
			// Each element is cast to String, so any other element type throws ClassCastException
			// part way through filling.
			add((String) e.nextElement());
		}
	}

	public Choice()
	{
		super();
		init();
	}

}
