/*
 * Draws a string at the inherited position with an optional font, color and alignment. Font and
 * color are set on the Graphics only when non-null and restored after drawing, so shared Graphics
 * state is left as found.
 */
package ctag.beans.printcanvas;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class TextElement extends BaseElement {
	protected String text = "";
	protected Font font = null;
	protected int alignment = 0;
	public int getAlignment() {
		return this.alignment;
	}
	public Font getFont() {
		return this.font;
	}
	public String getText() {
		return this.text;
	}
	public TextElement(String text,int x,int y) {
		super(x,y);
		this.text = text;
	}
	public TextElement(String text,Point aPoint,int alignment) {
		super(aPoint);
		this.text = text;
		this.alignment = alignment;
	}
	public TextElement(String text,Point aPoint,Font aFont,int alignment) {
		super(aPoint);
		this.text = text;
		this.font = aFont;
		this.alignment = alignment;
	}
	public TextElement(String text,Point aPoint,Font aFont) {
		super(aPoint);
		this.text = text;
		this.font = aFont;
	}
	public TextElement(String text,Point aPoint) {
		super(aPoint);
		this.text = text;
	}
	public void paint(Graphics aG) {
		// Both the font and color are saved before any change so each can be restored
		// independently at the end.
		Font save = aG.getFont();
		if (this.font != null)
			aG.setFont(this.font);
		Color saveC = aG.getColor();
		if (this.color != null) {
			aG.setColor(this.color);
		}
		// alignment 1 draws the text so that it ends at the position
		if (this.alignment == 1) {
			// The width is measured after the element's font is set, so it matches the drawn text;
			// with x 100 and width 40 the string starts at 60. The y value is the text baseline.
			aG.drawString(text,super.position.x - aG.getFontMetrics().stringWidth(text),super.position.y);
		} else {
			aG.drawString(text,super.position.x,super.position.y);
		}
		// The color is restored before the font, and each only if it was changed.
		if (this.color != null)
			aG.setColor(saveC);
		if (this.font != null)
			aG.setFont(save);
	}
	public void setAlignment(int a) {
		alignment = a;
	}
	public void setFont(Font aFont) {
		this.font = aFont;
	}
	public void setText(String aT) {
		this.text = aT;
	}
}
