/*
 * Keeps an ordered list of elements that draw themselves onto a Graphics. paint clears the canvas
 * to white and draws each element in black; print sends the same elements to a toolkit print job,
 * using the print font if one is set.
 */
package ctag.beans.printcanvas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.util.Vector;

/**
 * This is the basic Canvas bean
 */

public class PrintCanvas extends Canvas {
	private ElementList elements = new ElementList(this);
	private Font printFont = null;
public void add(BaseElement aElement){
	elements.addElement(aElement);
}
/**
 * Returns the live list, not a copy, so changes made through it affect later painting and
 * printing.
 */
public Vector getElements(){
	return this.elements;
}
public Font getPrintFont(){
	return this.printFont;
}
public void paint(Graphics g) {
	g.setColor(Color.white);
	g.fillRect(0,0,this.getSize().width,this.getSize().height);
	g.setColor(Color.black);
	for (int i=0;i<elements.size();i++){
		elements.getElementAt(i).paint(g);
	}
}
public void print() {
	// The print dialog needs a parent frame; this temporary one is disposed at the end.
	Frame f = new Frame();
	PrintJob p = this.getToolkit().getPrintJob(f,"Printing Test",null);
	// getPrintJob returns null when the user cancels the print dialog, and then nothing is
	// printed.
	if (p != null) {
		Graphics ag = p.getGraphics();
		if (ag != null){
			if (printFont == null){
				ag.setFont(this.getFont());
			} else {
				ag.setFont(this.printFont);
			}
			ag.setColor(Color.black);
			// Elements are drawn in the order they were added, so later ones overwrite earlier
			// ones.
			for (int i=0;i<elements.size();i++){
				elements.getElementAt(i).paint(ag);
			}
			ag.dispose();
		}
		p.end();
	}
	f.dispose();
}
public void removeAll(){
	elements.removeAllElements();
}
public void setPrintFont(Font aF){
	this.printFont = aF;
}
static class ElementList extends Vector {
	PrintCanvas printCanvas;
		void addElement(BaseElement aE) {
			super.addElement(aE);
		}
		BaseElement getElementAt(int index){
			return (BaseElement)super.elementAt(index);
		}
		ElementList(PrintCanvas pCanvas) {
			super();
			printCanvas=pCanvas;
		}
	}
}
