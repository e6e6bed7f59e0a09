/*
 * Draws a rectangle outline whose top-left corner is the inherited position and whose size comes
 * from the stored Dimension, optionally in the element's color.
 */
package ctag.beans.printcanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class RectangleElement extends BaseElement {
	protected Dimension dimension = null;
	public Dimension getDimension(){
		return this.dimension;
	}
	public RectangleElement(int x,int y,int width,int height){
		super(x,y);
		this.dimension = new Dimension(width,height);
	}
	public RectangleElement(Point aPoint,Dimension aDimension){
		super(aPoint);
		this.dimension= aDimension;
	}
	public void paint(Graphics aG){
		Color save = aG.getColor();
		if (this.color != null)
			aG.setColor(this.color);
		// In AWT, drawRect covers width+1 by height+1 pixels, so a width of 10 at x 5 spans
		// columns 5 through 15.
		aG.drawRect(super.position.x,super.position.y,this.dimension.width,this.dimension.height);
		if(this.color != null)
			aG.setColor(save);
	}
	public void setDimension(Dimension aD){
		this.dimension = aD;
	}
}
