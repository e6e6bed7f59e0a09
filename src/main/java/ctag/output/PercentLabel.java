package ctag.output;

import java.text.NumberFormat;

/**
 * Right aligned label for a percentage.
 */
public class PercentLabel extends TextLabel
{
    private NumberFormat formatter = NumberFormat.getPercentInstance();

/**
 * PercentLabel constructor.
 */
public PercentLabel()
{
	setAlignment( RIGHT );
	// setPercent(0) starts the label at zero instead of empty.
	setPercent( 0 );
}
/**
 * @return double
 */
public double getPercent()
{
	double rate;
	
	try
	{
		// With the default percent format, 0.123 shows as "12%", so this returns 0.12. Unparsable
		// text gives 0.
		rate = formatter.parse( getText() ).doubleValue();
	}
	catch (Exception x)
	{
		rate = (double) 0;
	}
	
	return rate;
}
/**
 * @param value double
 */
public void setPercent( double value )
{
	// super.setText is used because this class's setText ignores all text.
	super.setText( formatter.format( value ) );
}
/**
 * Ignores the given text.
 */
public synchronized void setText( String s )
{
}
}
