/*
 * Checks EUROAmount chained arithmetic across currencies, reading values in a currency with a set
 * number of decimals, the symbol lookup, and formatting that follows the default locale.
 */
package ctag.types;

import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;

public class EUROAmountTest {

	@Test
	public void computesAndFormatsEuros() {
		EUROAmount a = new EUROAmount(10).addValue(2.5, EUROAmount.DEM).subValue(0.5, EUROAmount.EUR)
				.multiplyValue(3).divideValue(8);
		assertEquals(4.5, a.getValue(EUROAmount.EUR), 0);
		// 5 / 3 read in dollars to 3 decimals is 1.667.
		assertEquals(1.667, new EUROAmount(5).divideValue(3).getValue(EUROAmount.DOL, 3), 0);
		assertTrue(a.equals(new EUROAmount(a)));
		assertEquals(EUROAmount.DOL, EUROAmount.getIdFromSymbol("$"));
		// The currency symbol follows the value after a space.
		assertEquals("4.50 \u20ac", a.getValueAsString(EUROAmount.EUR, 2, true));
		Locale old = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			// Under the German locale the decimal mark is a comma.
			assertEquals("1,500 DM", new EUROAmount(1.5).getValueAsString(EUROAmount.DEM, 3, true));
		} finally {
			Locale.setDefault(old);
		}
	}
}
