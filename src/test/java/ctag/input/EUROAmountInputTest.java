/*
 * Drives EUROAmountInput with real key presses and direct key events. Typing and Enter in the
 * field fire a VALUE_CHANGED event; choosing a currency and pressing Enter fires a
 * VALUE_NOTCHANGED event. The layout constructor is expected to round-trip an amount.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import ctag.types.EUROAmount;
import java.awt.*;
import java.util.Vector;
import org.junit.Test;

public class EUROAmountInputTest {

	@Test
	public void amountTypedCurrencyChosenAndInputReady() throws Exception {
		EUROAmountInput in = new EUROAmountInput();
		Vector<InputEvent> ready = new Vector<>();
		in.addInputListener(ready::add);
		Frame f = Gui.show(in, 250, 50);
		try {
			// Component 0 is the amount field and component 1 is the currency choice, which starts
			// on "DM".
			EUROAmountField field = (EUROAmountField) in.getComponent(0);
			Choice choice = (Choice) in.getComponent(1);
			assertEquals("DM", choice.getSelectedItem());
			field.requestFocus();
			Gui.waitFor(field::isFocusOwner);
			// The letter is dropped; the value read back in EUR is expected to be 12.5.
			Gui.robotType(VK_1, VK_2, VK_A, VK_PERIOD, VK_5, VK_ENTER);
			Gui.waitFor(() -> ready.size() == 1);
			assertEquals(InputEvent.VALUE_CHANGED, ready.get(0).getStatus());
			assertEquals(12.5, in.getEUROAmount().getValue(EUROAmount.EUR), 0);

			// Moving the choice to "$" is expected to leave the text "12.5" unchanged.
			Gui.key(choice, VK_DOWN, CHAR_UNDEFINED, 0);
			assertEquals("$", choice.getSelectedItem());
			assertEquals("12.5", field.getText());
			// Enter on the choice is expected to fire a second event, with the input as source and
			// VALUE_NOTCHANGED as status.
			Gui.key(choice, VK_ENTER, '\n', 0);
			assertEquals(2, ready.size());
			assertSame(in, ready.get(1).getSource());
			assertEquals(InputEvent.VALUE_NOTCHANGED, ready.get(1).getStatus());
		} finally {
			f.dispose();
		}
	}

	@Test
	public void layoutConstructorSetsAndReadsTheAmount() {
		EUROAmountInput in = new EUROAmountInput(new FlowLayout());
		in.setEUROAmount(new EUROAmount(12.5, EUROAmount.EUR));
		assertEquals(12.5, in.getEUROAmount().getValue(EUROAmount.EUR), 0);
	}
}
