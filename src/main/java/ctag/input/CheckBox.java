/*
 * AWT checkbox whose labels are always passed through Settings.getNLSString, and which turns Enter
 * into an input-ready notice. keyTyped passes only this component's own events to conn0, which
 * runs filterKeys and hands any Throwable to an empty handleException. On Enter, each registered
 * InputListener gets VALUE_NOTCHANGED and focus then moves to the next component.
 */
package ctag.input;

import ctag.config.Settings;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class CheckBox extends Checkbox implements KeyListener
{
	/**
	 * Created on the first addInputListener, so null means no listeners.
	 */
	protected transient Vector aInputListener;

	public void addInputListener(InputListener listener)
	{
		if (aInputListener == null) aInputListener = new Vector();
		aInputListener.addElement(listener);
	}

	private void conn0(KeyEvent arg1)
	{
		try
		{
			filterKeys(arg1);
		}
		catch (Throwable e)
		{
			handleException(e);
		}
	}

	void filterKeys(KeyEvent e)
	{
		// Enter reports VALUE_NOTCHANGED since it does not toggle the box, then moves focus.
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

		// Null entries are skipped; the count is read once before the loop.
		for (int i = 0; i < cnt; i++)
			if ((target = (InputListener) aInputListener.elementAt(i)) != null)
				target.inputReady(e);
	}

	public String getLabel()
	{
		return super.getLabel();
	}

	private void handleException(Throwable e)
	{
	}

	private void initConnections()
	{
		this.addKeyListener(this);
	}

	private void initialize()
	{
		setName("CheckBox");
		setSize(125, 30);
		initConnections();
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
		if (e.getSource() == this) conn0(e);
	}

	public CheckBox(java.lang.String label, java.awt.CheckboxGroup group,
			boolean state)
	{
		super(label, group, state);
		// setLabel is called again so the translated text replaces the raw label given to the
		// superclass.
		setLabel(label);
		initialize();
	}

	public CheckBox(java.lang.String label)
	{
		super(label);
		setLabel(label);
		initialize();
	}

	public CheckBox(java.lang.String label, boolean state,
			java.awt.CheckboxGroup group)
	{
		super(label, state, group);
		setLabel(label);
		initialize();
	}

	public CheckBox(java.lang.String label, boolean state)
	{
		super(label, state);
		setLabel(label);
		initialize();
	}

	public static void main(String[] args)
	{
		try
		{
			Frame frame;
			try
			{
				// Tries to load a test frame class by name, falls back to a plain Frame, and shows
				// an unlabeled checkbox.
				Class aFrameClass = Class
						.forName("uvm.abt.edit.TestFrame");
				frame = (Frame) aFrameClass.newInstance();
			}
			catch (Throwable exc)
			{
				frame = new Frame();
			}
			Component comp = new CheckBox();
			frame.add("Center", comp);
			frame.setSize(comp.getSize());
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err
					.println("Exception occurred in main() of ctag.input.CheckBox");
		}
	}

	public void removeInputListener(InputListener listener)
	{
		if (aInputListener != null)
			aInputListener.removeElement(listener);
	}

	public synchronized void setLabel(String label)
	{
		// Every label set through this method is translated before the superclass stores it.
		super.setLabel(Settings.getNLSString(label));
	}

	public CheckBox()
	{
		super();
		initialize();
	}

}
