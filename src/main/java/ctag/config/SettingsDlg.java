/*
 * Shows a SettingsPanel inside an AWT dialog and disposes the dialog when the window is closed or
 * when the panel reports its cancel or save action. The dialog registers itself as both window
 * listener and panel listener in initConnections, and each callback checks the event source before
 * disposing. The pane and panel are created lazily by their getters. Any Throwable during
 * construction or disposal goes to handleException.
 */
package ctag.config;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;
import java.util.EventObject;

public class SettingsDlg extends Dialog implements SettingsPanelListener, WindowListener {
  private Panel ivjContentsPane = null;

  private SettingsPanel ivjSettingsPanel1 = null;

  /**
   * Only events whose source is this dialog's panel close it; events from any other source are
   * ignored.
   */
  public void cancelButtonAction_actionPerformed(java.util.EventObject newEvent) {
    if (newEvent.getSource() == getSettingsPanel1())
      conn1(newEvent);
  }

  private void conn0(WindowEvent arg1) {
    try {
      this.dispose();
    } catch (Throwable exception) {
      handleException(exception);
    }
  }

  private void conn1(java.util.EventObject arg1) {
    try {
      this.dispose();
    } catch (Throwable exception) {
      handleException(exception);
    }
  }

  private void conn2(java.util.EventObject arg1) {
    try {
      this.dispose();
    } catch (Throwable exception) {
      handleException(exception);
    }
  }

  private Panel getContentsPane() {
    if (ivjContentsPane == null) {
      try {
        ivjContentsPane = new Panel();
        ivjContentsPane.setName("ContentsPane");
        ivjContentsPane.setLayout(new BorderLayout());
        // ivjContentsPane is already assigned at this point, so this call returns it instead of
        // building a new pane.
        getContentsPane().add("Center", getSettingsPanel1());
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjContentsPane;
  }

  private SettingsPanel getSettingsPanel1() {
    if (ivjSettingsPanel1 == null) {
      try {
        ivjSettingsPanel1 = new SettingsPanel();
        ivjSettingsPanel1.setName("SettingsPanel1");
      } catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjSettingsPanel1;
  }

  /**
   * Its empty body drops every Throwable passed in, so a failed build can leave a getter returning
   * null.
   */
  private void handleException(Throwable exception) {
  }

  private void initConnections() {
    this.addWindowListener(this);
    getSettingsPanel1().addSettingsPanelListener(this);
    getSettingsPanel1().addSettingsPanelListener(this);
  }

  private void initialize() {
    setName("SettingsDlg");
    setName("SettingsDlg");
    setLayout(new BorderLayout());
    setSize(426, 240);
    setTitle("Settings");
    this.add("Center", getContentsPane());
    initConnections();
  }

  /**
   * initialize sets the title to Settings, so the given title is applied again afterwards; the
   * constructors without a title keep Settings.
   */
  public SettingsDlg(Frame owner, String title) {
    super(owner, title);
    initialize();
    setTitle(title);
  }

  public SettingsDlg(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    initialize();
    setTitle(title);
  }

  public SettingsDlg(Frame owner) {
    super(owner);
    initialize();
  }

  public SettingsDlg(Frame owner, boolean modal) {
    super(owner, modal);
    initialize();
  }

  /**
   * Runs the dialog standalone on a new, invisible Frame. A helper class is looked up by name and
   * constructed with the dialog; if it is absent or fails, the Throwable is ignored and the dialog
   * is shown anyway, blocking as a modal dialog until disposed.
   */
  public static void main(String[] args) {
    try {
      SettingsDlg aSettingsDlg;
      aSettingsDlg = new SettingsDlg(new Frame());
      aSettingsDlg.setModal(true);
      try {
        Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
        Class[] parmTypes = { Window.class };
        Object[] parms = { aSettingsDlg };
        Constructor ctor = aCloserClass.getConstructor(parmTypes);
        ctor.newInstance(parms);
      } catch (Throwable exc) {
      }
      aSettingsDlg.setVisible(true);
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of java.awt.Dialog");
    }
  }

  public void saveButtonAction_actionPerformed(java.util.EventObject newEvent) {
    if (newEvent.getSource() == getSettingsPanel1())
      conn2(newEvent);
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  /**
   * Disposes only when the event comes from this dialog itself.
   */
  public void windowClosing(WindowEvent newEvent) {
    if (newEvent.getSource() == this)
      conn0(newEvent);
  }

  public void windowDeactivated(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowOpened(WindowEvent e) {
  }
}
