/*
 * Draws a straight line between the inherited position and a second end point, optionally in the
 * element's own color.
 */
package ctag.beans.printcanvas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class LineElement extends BaseElement {
	protected Point position2 = new Point(0,0);
	public Point getPosition2(){
		return this.position2;
	}
	public LineElement(int x,int y,int x2,int y2){
		super(x,y);
		this.position2 = new Point(x2,y2);
	}
	public LineElement(Point aPoint,Point aPoint2){
		super(aPoint);
		this.position2 = aPoint2;
	}
	public void paint(Graphics aG){
		// The color is swapped only when one is set, then restored so later drawing on the same
		// Graphics keeps its previous color.
		Color save = aG.getColor();
		if (this.color != null)
			aG.setColor(this.color);
		aG.drawLine(super.position.x,super.position.y,this.position2.x,this.position2.y);
		if(this.color != null)
			aG.setColor(save);
	}
	public void setPosition2(Point aPoint){
		this.position2 = aPoint;
	}
}
