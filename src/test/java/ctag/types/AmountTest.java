/*
 * Checks Amount arithmetic with currencies and rounding, parsing and formatting, and that
 * serialization returns the same Currency object.
 */
package ctag.types;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class AmountTest {

	@Test
	public void keepsMoneyInThousandths() {
		Amount a = Amount.fromString("12.5 DEM");
		assertSame(Currency.DEM, a.getCurrency());
		// (12.5 + 2.5) * 3 / 4 = 11.25.
		a.add(new Amount(2.5, Currency.DEM)).multiplyValue(3).divideValue(4);
		assertEquals(11.25, a.getValue(), 0);
		// After adding 1.004, toString shows the sum to hundredths: "12.25 DEM".
		a.addValue(1.004, Currency.DEM);
		assertEquals("12.25 DEM", a.toString());
		a.add(new Amount(0.75, Currency.EUR));
		assertEquals(13.0, a.getValueAsEuro(), 0);
		assertEquals("DEM13.00", a.asNlsString());

		Amount b = new Amount(10, Currency.DEM);
		b.subValue(2.5, Currency.DEM);
		assertEquals("7.5 DEM", b.toString());
		b.sub(new Amount(2.5, Currency.EUR)).sub(new Amount(1.25, Currency.DEM));
		assertEquals(3.75, b.getValue(), 0);
		b.subValue(1.25, Currency.USD);
		assertEquals(Amount.fromString(b.toString()).getValue(), 2.5, 0);
		// 0.016 rounds to hundredths as 0.02.
		assertEquals(0.02, new Amount(0.016).getValue(), 0);
		b.subValue(2.6875, Currency.DEM);
		// 2.5 - 2.6875 = -0.1875, which reads as -0.19.
		assertEquals(-0.19, b.getValue(), 0);
		// Sums in the millions stay exact.
		assertEquals(4000000.0, new Amount(3000000).add(new Amount(1000000)).getValue(), 0);
	}

	@Test
	public void readsBackTheSameCurrency() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(new Amount(1, Currency.EUR));
		Amount a = (Amount) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// Reading back must give the same Currency object, not an equal copy.
		assertSame(Currency.EUR, a.getCurrency());
	}
}
