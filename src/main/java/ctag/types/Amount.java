/*
 * A money value stored as a long count of thousandths of a currency unit, rounded to whole
 * hundredths after arithmetic. Arithmetic methods change this object in place, and most return it
 * for chaining. Amounts in different currencies are combined through each currency's change value,
 * the factor getValueAsEuro multiplies by to reach euros.
 */
package ctag.types;

import java.io.Serializable;
import java.text.NumberFormat;

public class Amount 
  implements Serializable
{
 
  static final long serialVersionUID = -3693090439542089510L;
  protected long value;
  protected Currency currency=null;
  /**
   * Currency for amounts built without one. Changing it affects only amounts created afterwards.
   */
  static transient Currency defaultCurrency=Currency.DEM;

  
public Amount add(Amount amount)
{
  addValue(amount.getValue(), amount.currency);
  return this;
}
public void addValue(double value, Currency aCurrency)
{
  // Currencies count as equal if they are the same object or have equal names. Otherwise both
  // sides are turned into euro thousandths and summed, then the total is divided back into this
  // amount's currency.
  if (currency != aCurrency && !currency.getName().equals(aCurrency.getName()))
  { 
    this.value = (long)(this.value * currency.getChangeValue());  
    value = (long)(value * 1000);
    this.value += (long)(value * aCurrency.getChangeValue());    
    this.value = (long)(this.value / currency.getChangeValue());    
  }
  else
    this.value += (long)(value * 1000);
  round();
}
public String asNlsString()
{
  NumberFormat nf = NumberFormat.getCurrencyInstance();
  nf.setCurrency(java.util.Currency.getInstance(currency.getName()));
  String result = "";
  try
  {
    result = nf.format(this.getValue());
  }
  catch (StringIndexOutOfBoundsException e)
  {
    //ignore
  }
  return result;
}
public Amount divideValue(double divideBy)
{
  value = (long)(value / divideBy);
  round();
  return this;
}
public Amount(double value, Currency acurrency)
{
  this.value = (long)(value *1000);
  currency = acurrency;
  round();
}
public Amount(double value)
{
  this.value = (long)(value *1000);
  currency = defaultCurrency;
  round();
}
/**
 * Expects the number, one space, then a three-character currency code. With no space, substring(0,
 * -1) throws StringIndexOutOfBoundsException.
 */
public static Amount fromString(String value)
{
  int pos;
  Amount result = new Amount();
  
  pos = value.indexOf(" ");
  result.setValue(Double.valueOf(value.substring(0,pos)).doubleValue(),
    Currency.fromString(value.substring(pos+1,pos+4)));
  
  return result;
}
public Currency getCurrency()
{
  return currency;
}
public double getValueAsEuro()
{
  if (currency == Currency.EUR || currency.getName().equals(Currency.EUR.getName()))
    return getValue();
  else
    return getValue()* currency.getChangeValue();
}
public double getValue()
{
  return (double)value/1000.0;
}
public Amount(Amount v)
{
    value = v.value;
    currency = v.currency;
}
public Amount multiplyValue (double value)
{
  this.value = (long)(this.value * value);
  round();
  return this;
}
/**
 * Rounds the last digit half away from zero: 12345 becomes 12350, 12344 becomes 12340, and -1237
 * becomes -1230 and then -1240.
 */
private void round()
{
  long y = value-((value / 10)*10);
  if (y >= 5)
  {
    value +=10-y;
  }
  else
  {
    value -= y;
  }
  if (y <= -5)
  {
    value -= 10;
  }
}
public static void setDefaultCurrency(Currency c)
{
  defaultCurrency = c;
}
/**
 * Unlike the constructors, this stores the value without rounding it to hundredths.
 */
public void setValue(double value, Currency aCurrency)
{
    this.value = (long)(value * 1000);
    this.currency = aCurrency; 
}
public Amount sub(Amount amount)
{
  subValue(amount.getValue(), amount.currency);
  return this;
}

public void subValue(double value, Currency aCurrency)
{
  if (currency != aCurrency && !currency.getName().equals(aCurrency.getName()))
  { 
    this.value = (long)(this.value * currency.getChangeValue())-(long)((long)(value * 1000) * aCurrency.getChangeValue());
    this.value = (long)(this.value / currency.getChangeValue());     
  }
  else
    this.value -= (long)(value * 1000);
  round();
}
public String toString()
{
  return new String(String.valueOf(value/1000.0) + " " + currency.toString());
}
public Amount()
{
  value = 0;
  currency = defaultCurrency;
}
}
