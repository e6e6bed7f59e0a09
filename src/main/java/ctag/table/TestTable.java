/*
 * A demonstration frame with a CTable in the center and a label on the east side. Whenever the
 * table fires an item event, the label shows the table's selected line. The get methods build
 * components lazily, then initConnections registers the frame as window and item listener. Closing
 * the window disposes the frame.
 */
package ctag.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class TestTable extends Frame implements ItemListener, WindowListener
{

  private CTable ivjTable = null;
  private Label ivjLabel1 = null;
  private Panel ivjPanel1 = null;

private void connEtoC1(WindowEvent event)
{
	try
	{
		this.dispose();
	}
	catch (Throwable e)
	{
		handleException(e);
	}
 }

private void connEtoM1(ItemEvent event)
{
	try
	{
		// validate lays out the frame again after the label text changes.
		getLabel1().setText(String.valueOf(getTable().getSelectedLine()));
		validate();
	}
	catch (Throwable e)
	{
		handleException(e);
	}
}

/**
 * Creates the label on the first call and returns the same instance afterwards. If creation
 * throws, the error is only printed and null is returned.
 */
private Label getLabel1()
{
	if (ivjLabel1 == null)
	{
		try
		{
			ivjLabel1 = new Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setText("");
		}
		catch (Throwable e)
		{
			handleException(e);
		}
	}
	return ivjLabel1;
}


private Panel getPanel1()
{
	if (ivjPanel1 == null)
	{
		try
		{
			ivjPanel1 = new Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(new BorderLayout());

			// ivjPanel1 is already assigned at this point, so this inner getPanel1 call returns it
			// instead of recursing.
			getPanel1().add(getLabel1(), "Center");
		}
		catch (Throwable e)
		{
			handleException(e);
		}
	}
	return ivjPanel1;
}

private CTable getTable()
{
	if (ivjTable == null)
	{
		try
		{
			ivjTable = new CTable();
			ivjTable.setName("Table");
		}
		catch (Throwable e)
		{
			handleException(e);
		}
	}
	return ivjTable;
}

private void initConnections()
{
	addWindowListener(this);
  getTable().addItemListener(this);
}

private void initialize()
{
	setName("TestTable");
  setLayout(new BorderLayout());
	setSize(427, 269);
  add(getTable(), "Center");
  add(getPanel1(), "East");
	initConnections();
}

public void itemStateChanged(ItemEvent e)
{
  if(e.getSource() == getTable())
    connEtoM1(e);
}

public static void main(String[] args)
{
  try
  {
    final TestTable aTestTable;
    
    aTestTable = new TestTable();
    try
    {
      // Attaches a WindowCloser only if that class can be loaded and constructed. On any failure
      // the frame opens without it.
      Class c = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
      java.lang.reflect.Constructor ctor = c.getConstructor(new Class[]{(windowClass != null) ? windowClass : (windowClass = Class.forName("java.awt.Window"))});
      ctor.newInstance(new Object[]{aTestTable});
    }
    catch(Throwable ex)
    {
      //Skip failed constructor invocations
    }
    aTestTable.setVisible(true);

  }
  catch(Throwable exception)
  {

    System.err.println("Exception occurred in main() of java.awt.Frame");
    exception.printStackTrace(System.out);
  }
}

public TestTable(String title)
{
	super(title);
	initialize();
}

/**
 * Holds the java.awt.Window class once main has looked it up, so the null check in main reuses it.
 */
static Class windowClass;

public TestTable()
{

  super();
  initialize();
}

public void windowActivated(WindowEvent e)
{

}

public void windowClosed(WindowEvent e)
{

}

public void windowClosing(WindowEvent e)
{
	// Only closing events from this frame itself lead to dispose.
	if(e.getSource() == TestTable.this)
		connEtoC1(e);
}

public void windowDeactivated(WindowEvent e)
{

}

public void windowDeiconified(WindowEvent e)
{

}

public void windowIconified(WindowEvent e)
{

}

public void windowOpened(WindowEvent e)
{

}

private void handleException(Throwable ivjExc)
{
	ivjExc.printStackTrace(System.out);
}
}
