/*
 * Builds a three-listener chain with each of four multicasters, removes the middle listener, fires
 * each chain once, and checks that only the first and third listeners ran, in order. All listeners
 * write to one shared log, so the expected list also fixes the order in which the chains are
 * fired.
 */
package ctag.input;

import static org.junit.Assert.*;

import ctag.calendar.DateChooseEvent;
import ctag.calendar.DateChooseListener;
import ctag.calendar.DateChooseListenerEventMulticaster;
import ctag.config.SettingsPanelListener;
import ctag.config.SettingsPanelListenerEventMulticaster;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import org.junit.Test;

public class ListenerChainRemoveTest {
	/**
	 * Shared log of listener names in call order.
	 */
	final ArrayList<String> log = new ArrayList<>();

	/**
	 * Only the save action logs a name; cancel does nothing.
	 */
	SettingsPanelListener settings(String name) {
		return new SettingsPanelListener() {
			public void cancelButtonAction_actionPerformed(EventObject e) {}
			public void saveButtonAction_actionPerformed(EventObject e) { log.add(name); }
		};
	}

	@Test
	public void removesTheMiddleOfThree() {
		DateChooseListener[] d = new DateChooseListener[3];
		DateDialogListener[] o = new DateDialogListener[3];
		InputListener[] i = new InputListener[3];
		SettingsPanelListener[] s = new SettingsPanelListener[3];
		DateChooseListener dc = null;
		DateDialogListener oc = null;
		InputListener ic = null;
		SettingsPanelListener sc = null;
		for (int n = 0; n < 3; n++) {
			String k = String.valueOf(n);
			// The assignment keeps each listener in its array, so the same object can later be
			// passed to remove.
			dc = DateChooseListenerEventMulticaster.add(dc, d[n] = e -> log.add("d" + k));
			oc = DateDialogListenerEventMulticaster.add(oc, o[n] = e -> log.add("o" + k));
			ic = InputEventMulticaster.add(ic, i[n] = e -> log.add("i" + k));
			sc = SettingsPanelListenerEventMulticaster.add(sc, s[n] = settings("s" + k));
		}
		// remove returns the shortened chain, which is fired directly.
		DateChooseListenerEventMulticaster.remove(dc, d[1]).dateChoosed(new DateChooseEvent(this));
		DateDialogListenerEventMulticaster.remove(oc, o[1]).okButtonAction_actionPerformed(new EventObject(this));
		InputEventMulticaster.remove(ic, i[1]).inputReady(new InputEvent(this));
		SettingsPanelListenerEventMulticaster.remove(sc, s[1]).saveButtonAction_actionPerformed(new EventObject(this));
		assertEquals(Arrays.asList("d0", "d2", "o0", "o2", "i0", "i2", "s0", "s2"), log);
	}
}
