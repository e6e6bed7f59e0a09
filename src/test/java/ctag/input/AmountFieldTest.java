/*
 * Drives AmountInput and AmountField with real key presses through the Gui Robot helpers to check
 * how typed amounts are filtered, formatted and parsed for each locale. The German test switches
 * the default locale and restores it in finally. The English test expects "." as the decimal
 * separator, so it depends on the default locale in effect when it runs.
 */
package ctag.input;

import static org.junit.Assert.*;
import static java.awt.event.KeyEvent.*;

import ctag.Gui;
import ctag.types.Amount;
import ctag.types.Currency;
import java.awt.*;
import java.util.Locale;
import org.junit.Test;

public class AmountFieldTest {

	@Test
	public void amountTypedInGermanKeepsItsCurrency() throws Exception {
		Locale old = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		Frame f = null;
		try {
			AmountInput ai = new AmountInput();
			TextField other = new TextField();
			Panel panel = new Panel(new GridLayout(0, 1));
			panel.add(ai);
			panel.add(other);
			int[] ready = {0};
			// Adds 1 for each event from ai and 100 for any other source, so the later check for
			// exactly 1 also catches a wrong source or a second event.
			ai.addInputListener(e -> ready[0] += e.getSource() == ai ? 1 : 100);
			ai.setAmount(new Amount(1234.5, Currency.EUR));
			f = Gui.show(panel, 200, 80);
			// Component 0 is the currency label and component 1 is the field.
			AmountField field = (AmountField) ai.getComponent(1);
			assertEquals("1.234,50", field.getText());
			assertEquals("\u20ac", ((Label) ai.getComponent(0)).getText());

			ai.requestFocus();
			Gui.waitFor(field::isFocusOwner);
			// The letter is expected to be dropped and the typed period turned into the German
			// comma, so 1, 2, A, ., 5 gives "12,5".
			Gui.robotType(VK_1, VK_2, VK_A, VK_PERIOD, VK_5);
			assertEquals("12,5", field.getText());
			Gui.robotType(VK_ENTER);
			Gui.waitFor(other::isFocusOwner);
			Gui.sync();
			// After Enter moves focus to other, exactly one event is expected, and the text is
			// reformatted to two decimals: "12,50".
			assertEquals(1, ready[0]);
			assertEquals("12,50", field.getText());
			Amount a = ai.getAmount();
			assertEquals(12.5, a.getValue(), 0);
			assertSame(Currency.EUR, a.getCurrency());
		} finally {
			Locale.setDefault(old);
			if (f != null) f.dispose();
		}
	}

	@Test
	public void amountWithDecimalsTypedInEnglish() throws Exception {
		AmountField field = new AmountField();
		Frame f = Gui.show(field, 200, 60);
		try {
			field.requestFocus();
			Gui.waitFor(field::isFocusOwner);
			// No letter is typed, and the text keeps the typed "12.50" while the value reads 12.5.
			Gui.robotType(VK_1, VK_2, VK_PERIOD, VK_5, VK_0);
			assertEquals("12.50", field.getText());
			assertEquals(12.5, field.getAmount().getValue(), 0);
		} finally {
			f.dispose();
		}
	}
}
