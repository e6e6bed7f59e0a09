/*
 * Shows a date as right-aligned label text, formatting it with a medium-style DateFormat on set
 * and parsing the shown text back on get.
 */
package ctag.output;

import java.text.DateFormat;

/**
 * Right aligned label for a date.
 */
public class DateLabel extends TextLabel
{
    private DateFormat formatter =
        DateFormat.getDateInstance(
        DateFormat.MEDIUM );
/**
 * DateLabel constructor.
 */
public DateLabel()
{
    setAlignment( RIGHT );
	setDate( new ctag.types.Date() );
}
/**
 * @return ctag.types.Date
 */
public ctag.types.Date getDate()
{
    ctag.types.Date date = ctag.types.Date.NODATE;
	String sCDate =  this.getText();
	
	try
	{
	
		// If the text does not parse, the exception is swallowed and the NODATE default is
		// returned.
		date = new ctag.types.Date( formatter.parse( sCDate ) );
	}
    catch ( Exception x )
    {
    	;
    }
    
	return date;
}
/**
 * @param date ctag.types.Date
 */
public void setDate( ctag.types.Date date)
{
	// NODATE is matched by reference, so only that exact instance gets the placeholder text.
	if ( date != ctag.types.Date.NODATE )
	{
		super.setText( formatter.format( date.getTime() ) );
	}
	else
	{
		super.setText( "NO DATE!");
	}
}
}
