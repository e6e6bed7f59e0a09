package ctag.types;

import static org.junit.Assert.*;

import org.junit.Test;

public class AmountTest {

	@Test
	public void keepsMoneyInThousandths() {
		Amount a = Amount.fromString("12.5 DEM");
		assertSame(Currency.DEM, a.getCurrency());
		a.add(new Amount(2.5, Currency.DEM)).multiplyValue(3).divideValue(4);
		assertEquals(11.25, a.getValue(), 0);
		a.addValue(1.004, Currency.DEM);
		assertEquals("12.25 DEM", a.toString());
		a.add(new Amount(0.75, Currency.EUR));
		assertEquals(13.0, a.getValueAsEuro(), 0);
		assertEquals("$13.00", a.asNlsString());

		Amount b = new Amount(10, Currency.DEM);
		b.subValue(2.5, Currency.DEM);
		assertEquals("7.5 DEM", b.toString());
		b.sub(new Amount(2.5, Currency.EUR)).sub(new Amount(1.25, Currency.DEM));
		assertEquals(3.75, b.getValue(), 0);
		b.subValue(1.25, Currency.USD);
		assertEquals(Amount.fromString(b.toString()).getValue(), 2.5, 0);
		assertEquals(0.02, new Amount(0.016).getValue(), 0);
	}
}
