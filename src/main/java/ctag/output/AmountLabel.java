package ctag.output;

import ctag.types.Amount;
import ctag.types.Currency;

import java.text.NumberFormat;

/**
 * Right aligned label for a currency amount.
 */
public class AmountLabel extends TextLabel
{
    private NumberFormat formatter = NumberFormat.getCurrencyInstance();
/**
 * AmountLabel constructor.
 */
public AmountLabel()
{
    this.setAlignment( RIGHT );
	this.setAmount( new Amount() );
}
/**
 * @return Amount
 */
public Amount getAmount()
{
	Amount amount;
	
	try
	{
		amount = new Amount( formatter.parse( getText() ).doubleValue(), Currency.DEM );
	}
	catch (Exception x)
	{
		amount = new Amount( 0.0d, Currency.DEM );
	}
	
	return amount;
}
/**
 * @param value Amount
 */
public void setAmount( Amount value )
{
	super.setText( formatter.format( value.getValue() ) );
}
/**
 * Ignores the given text.
 */
public synchronized void setText(java.lang.String s)
{
}
}
