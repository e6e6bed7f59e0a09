/*
 * Chains InputListener objects into a binary tree of AWTEventMulticaster nodes, so that one
 * reference can pass each InputEvent on to many listeners. The add and remove methods return the
 * new head of the chain, and callers must keep that returned value.
 */
package ctag.input;

import java.awt.AWTEventMulticaster;

public class InputEventMulticaster extends AWTEventMulticaster
implements InputListener {

	// inputReady: envoie l'action aux listeners
	public void inputReady(InputEvent evt) {
		((InputListener)a).inputReady(evt);
		((InputListener)b).inputReady(evt);
	}

	// add: ajoutes un InputListener
	public static    InputListener add(InputListener first, InputListener second) {
		// When one side is null, the other listener is returned as it is, with no wrapper node.
		if (first == null)  return second;
		if (second == null)  return first;
		return new InputEventMulticaster(first, second);
	}

	protected InputEventMulticaster(InputListener first, InputListener second) {
		super(first, second);
	}

	protected java.util.EventListener remove(java.util.EventListener oldl) {
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		java.util.EventListener a2 = removeInternal(a, oldl);
		java.util.EventListener b2 = removeInternal(b, oldl);
		// If neither subtree changed, oldl was not in the chain, so the same node is returned.
		if (a2 == a && b2 == b)  return this;
		return add((InputListener)a2, (InputListener)b2);
	}

	// remove: enleves un InputListener
	public static    InputListener remove(InputListener l, InputListener oldl) {
		return (InputListener)AWTEventMulticaster.removeInternal(l, oldl);
	}

}
