package ctag.input;

import ctag.types.Amount;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

public class AmountInput extends ctag.input.CPanel 
							implements java.awt.event.ActionListener, java.awt.event.FocusListener {    
/** 
  * Focuslistener list
 */
protected  transient Vector aFocusListener =null;
	private java.awt.Label ivjCurrencyLabel = null;
	private ctag.input.AmountField ivjValueField = null;
/**
 * ctag.input.AmountInput speziellen ActionEvent senden
 * 
 */
public void actionPerformed(java.awt.event.ActionEvent e) { 

	Object source=e.getSource();

	// Enter in the value field, seen as its action event, ends the input.
	if (source==ivjValueField) processInputReady();
	
}
   /** 
	* Fuegt einen neuen FocusListener hinzu.
	*
	* 
	* @param l  hinzuzufuegender FocusListener 
	*		 	Dieser Listener darf nicht gleich <code>null</code> sein.
	*/
	public void addFocusListener(java.awt.event.FocusListener l)
	{
		// The list is created lazily on the first add, which is why both fire methods return early
		// on null.
		if (aFocusListener==null)
		{
		  aFocusListener = new Vector();
		}
		// Duplicates are kept, so a listener added twice is called twice per event.
		aFocusListener.addElement(l);
	}

/**
* Sends a focus event to all registered listeners
* @param The event to trigger
*/
protected void fireFocusGained(FocusEvent e) {
	if (aFocusListener == null) {return;}
	int j = aFocusListener.size();
	FocusListener alist=null;
	for (int i=0; i<j; i++) {
		alist= (FocusListener)(aFocusListener.elementAt(i));
		// Null entries are skipped.
		if (alist !=null)alist.focusGained(e);
	}
}
   
/**
* Sends a focus event to all registered listeners
* @param The event to trigger
*/
protected void fireFocusLost(FocusEvent e) {
	if (aFocusListener == null) {return;}
	int j = aFocusListener.size();
	FocusListener alist=null;
	for (int i=0; i<j; i++) {
		alist= (FocusListener)(aFocusListener.elementAt(i));
		if (alist !=null)alist.focusLost(e);
	}
}


/**
 Gibt den Fokusgewinn des Wertfeldes an die Listener weiter.
  */

public void focusGained(FocusEvent e) {

	Object source=e.getSource();
	// Only the value field's events are forwarded; the event keeps the field as its source, not
	// this panel.
	if (source == ivjValueField ) {fireFocusGained(e);}
}

/**
* Gibt den Fokusverlust des Wertfeldes an die Listener weiter.
*/
   
public void focusLost(FocusEvent e) {


	Object source=e.getSource();
	if (source == ivjValueField ) {fireFocusLost(e);}
}

/**
 * Liefert den Inhalt des Feldes als eine Amount zurueck.
 * @return ctag.types.Amount
 */
public Amount getAmount() {
	return ivjValueField.getAmount();
}
/**
 * Baut das Feld und das Waehrungslabel auf.
 */
private void init() {
	setName("AmountInput");
	setLayout(new java.awt.BorderLayout());
	setSize(172, 30);
	// Shows "DM" until setAmount sets the symbol of the amount's currency.
	add("East", ivjCurrencyLabel = new java.awt.Label("DM"));
	add("Center", ivjValueField = new ctag.input.AmountField());
	// This panel receives the field's Enter and focus events and forwards them.
	ivjValueField.addActionListener(this);
	ivjValueField.addFocusListener(this);
}
/**
 * @return java.awt.Dimension
 */
public java.awt.Dimension preferredSize() {
	return new java.awt.Dimension(172,30);}
/**
 * Die Methode liefert  ein Event fuer die Weiterverarbeitung
 * an die Registrierten.
 */
private void processInputReady() {
	fireInputReady(new InputEvent(this,InputEvent.VALUE_NOTCHANGED));
	// Focus moves on only after the listeners have been told the input is ready.
	transferFocus();

}
/** 
 * Entfernt einen FocusListener.
 * Wenn der Listener nicht gefunden wurde, wird er einfach
 * uebersprungen.
 * @param l  zu entfernenden Listener 
 * 			Dieser Listener darf nicht <code>null</code> sein.
 */
public void removeFocusListener(java.awt.event.FocusListener l)
{
  // A never-created list makes removal a no-op; only the first matching entry is removed.
  if (aFocusListener != null)
	 aFocusListener.removeElement(l);
}


/**
 * Gibt den Fokus an das Wertfeld.
 */
public void requestFocus() { ivjValueField.requestFocus();
}
/**
 * Setzt den Betrag und das Waehrungssymbol.
 * @param n ctag.types.Amount
 */
public void setAmount(Amount n) {

	ivjValueField.setAmount(n);
	// The label follows the amount's currency, the same currency the field keeps for getAmount.
	ivjCurrencyLabel.setText(n.getCurrency().getSymbol());
}
public AmountInput() {
	init();
}
}
