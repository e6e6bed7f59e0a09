/*
 * Keeps window settings (frame size, position and font) in a java.util.Properties loaded from a
 * file in the user's home directory. Each subclass names that file through getFileName. The
 * constructor calls read, which loads the file or fills in defaults if it cannot be read. The
 * getters parse comma-separated values, the setters store them in the same format, and write saves
 * them back to the same file.
 */
package ctag.config;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public abstract class PrgProperties {
  private static final String DEFAULT_FRAME_SIZE = "1000,890";
  private static final String DEFAULT_FRAME_POS = "10,10";
  private static final String DEFAULT_FRAME_FONT = "dialog,0,12";
  private Properties properties = null;

  /**
   * Called from the constructor through read, so it runs before any subclass constructor body has
   * run.
   */
  protected abstract String getFileName();

  /**
   * Parses name,style,size: for dialog,0,12 the commas sit at 6 and 8, giving name dialog, style 0
   * and size 12. Any parse failure, such as a missing comma or a non-numeric part, falls back to
   * that default.
   */
  public Font getFrameFont() {
    try {
      String value = properties.getProperty("FrameFont", DEFAULT_FRAME_FONT);
      int iComma = value.indexOf(",");
      int iComma2 = value.indexOf(",", iComma + 1);

      return new Font(value.substring(0, iComma), Integer.parseInt(value.substring(iComma + 1, iComma2)),
          Integer.parseInt(value.substring(iComma2 + 1)));
    } catch (Exception e) {
      String value = DEFAULT_FRAME_FONT;
      int iComma = value.indexOf(",");
      int iComma2 = value.indexOf(",", iComma + 1);

      return new Font(value.substring(0, iComma), Integer.parseInt(value.substring(iComma + 1, iComma2)),
          Integer.parseInt(value.substring(iComma2 + 1)));
    }
  }

  /**
   * Splits x,y at the first comma, so 10,10 gives Point(10,10); unlike getFrameFont there is no
   * fallback, so a malformed stored value throws to the caller.
   */
  public Point getFrameLocation() {
    String value = properties.getProperty("FramePos", DEFAULT_FRAME_POS);
    int iComma = value.indexOf(",");

    return new Point(Integer.parseInt(value.substring(0, iComma)), Integer.parseInt(value.substring(iComma + 1)));
  }

  public Dimension getFrameSize() {
    String value = properties.getProperty("FrameSize", DEFAULT_FRAME_SIZE);
    int iComma = value.indexOf(",");

    return new Dimension(Integer.parseInt(value.substring(0, iComma)), Integer.parseInt(value.substring(iComma + 1)));
  }

  public void makeDefaults() {
    properties.put("FrameSize", DEFAULT_FRAME_SIZE);
    properties.put("FramePos", DEFAULT_FRAME_POS);
    properties.put("FrameFont", DEFAULT_FRAME_FONT);
  }

  public void read() {
    try {
      // Created before the file is opened, so a failed load still leaves a non-null map for
      // makeDefaults to fill.
      properties = new Properties();
      FileInputStream fis = new FileInputStream(new File(System.getProperty("user.home"), getFileName()));
      properties.load(fis);
      fis.close();
    } catch (IOException ex) {
      makeDefaults();
    }
  }

  public void setFrameFont(Font frameFont) {
    properties.put("FrameFont", "" + frameFont.getName() + "," + frameFont.getStyle() + "," + frameFont.getSize());
  }

  public void setFramePos(Point p) {
    properties.put("FramePos", "" + p.x + "," + p.y);
  }

  public void setFrameSize(Dimension size) {
    properties.put("FrameSize", "" + size.width + "," + size.height);
  }

  public PrgProperties() {
    // Always true here, because the field initializer has just set properties to null, so every
    // instance reads the file on construction.
    if (properties == null) {
      read();
    }
  }
  
  public void write() {
    try {
      FileOutputStream fos = new FileOutputStream(new File(System.getProperty("user.home"), getFileName()));
      properties.save(fos, "Progam Settings");
      fos.close();
    } catch (IOException ex) {
    }
  }
}
