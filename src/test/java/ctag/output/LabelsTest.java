/*
 * Checks the output labels for amounts, percentages, dates, plain text and euro amounts. It covers
 * their default texts, the texts shown after set calls, the values read back, the NODATE case, and
 * switching the euro label's currency through its Choice.
 */
package ctag.output;

import static org.junit.Assert.*;

import ctag.Gui;
import ctag.types.Amount;
import ctag.types.Date;
import ctag.types.EUROAmount;
import java.awt.*;
import java.awt.event.ItemEvent;
import org.junit.Test;

public class LabelsTest {
	@Test
	public void showValues() throws Exception {
		AmountLabel al = new AmountLabel();
		PercentLabel pl = new PercentLabel();
		DateLabel dl = new DateLabel();
		TextLabel tl = new TextLabel("text");
		EUROAmountLabel el = new EUROAmountLabel();
		Panel p = new Panel(new GridLayout(0, 1));
		for (Component c : new Component[] {al, pl, dl, tl, el}) p.add(c);
		Frame f = Gui.show(p, 400, 300);
		try {
			// Before any set call, the amount shows as "$0.00" and the percent as "0%".
			assertEquals("$0.00 0%", al.getText() + " " + pl.getText());
			al.setAmount(new Amount(1234.5));
			pl.setPercent(0.25);
			// The month is zero-based: (2010, 1, 3) shows as "Feb 3, 2010".
			dl.setDate(new Date(2010, 1, 3));
			el.setEUROAmount(new EUROAmount(1234.5, EUROAmount.EUR));
			// The EUROAmountLabel holds a Choice for the currency at index 0 and a Label with the
			// value at index 1.
			Label euro = (Label) el.getComponent(1);
			assertEquals("$1,234.50 25% Feb 3, 2010 text 1,234.5", al.getText() + " " + pl.getText() + " " + dl.getText() + " " + tl.getText() + " " + euro.getText());
			assertEquals(1234.5, al.getAmount().getValue(), 0);
			assertEquals(0.25, pl.getPercent(), 0);
			assertTrue(new Date(2010, 1, 3).isSameDay(dl.getDate()));
			dl.setDate(Date.NODATE);
			assertEquals("NO DATE!", dl.getText());
			// Getting the date back after setting NODATE returns the very same NODATE object.
			assertSame(Date.NODATE, dl.getDate());
			java.awt.Choice c = (java.awt.Choice) el.getComponent(0);
			c.select("$");
			// select does not fire an ItemEvent, so the event is dispatched by hand to make the
			// label react.
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, "$", ItemEvent.SELECTED));
			assertEquals(EUROAmount.DOL, el.getCurrency());
			// After switching to dollars, the value text stays "1,234.5".
			assertEquals("1,234.5", euro.getText());
		} finally {
			f.dispose();
		}
	}
}
