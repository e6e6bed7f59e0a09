/*
 * Abstract base for printable canvas elements: it holds the anchor position and an optional color,
 * while each subclass draws itself in paint, treating a null color as "keep the Graphics color".
 */
package ctag.beans.printcanvas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public abstract class BaseElement {
	protected Point position = new Point(0,0);
	protected Color color = null;
	public boolean equals(Object obj) {
		return super.equals(obj);
	}
	public Color getColor() {
		return this.color;
	}
	public Point getPosition() {
		return position;
	}
public BaseElement(int x,int y) {
	position = new Point(x,y);
}
/**
 * Keeps the caller's Point object itself, so later changes to that Point move this element.
 */
public BaseElement(Point aPoint) {
	position = aPoint;
}
public abstract void paint(Graphics aG);
public void setColor(Color aC) {
	color = aC;
}
public void setPosition(Point aPoint) {
	position = aPoint;
}
}
