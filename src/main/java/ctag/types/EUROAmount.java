/*
 * Holds a money amount as a BigDecimal in euro terms and converts it on the way in and out through
 * a static rate table indexed by the EUR, DEM and DOL codes. setValue divides an input by its
 * currency's rate, and getValue multiplies by it, both rounding half-up. Arithmetic methods build
 * a new instance from a double in euros, so each result passes through setValue again. The rate,
 * symbol and default-currency tables are shared by all instances.
 */
package ctag.types;

import java.math.BigDecimal;
import java.text.NumberFormat;



public class EUROAmount {
  public static final int EUR = 0;
  public static final int DEM = 1;
  public static final int DOL = 2;

  
    /**
     * A value in currency m equals the stored euro value times changeValues[m].
     */
    private static double changeValues[] = {1,1,1};
    private static String[] symbols = { "\u20AC",  "DM",  "$"};
    private static String[] longSymbols = { "EUR",  "DEM",  "USD"};
    BigDecimal value = null;
    private static final int SCALE = 10;
    private static int defaultCurrency = DEM;

    private NumberFormat formatter = NumberFormat.getNumberInstance();


    public EUROAmount add(EUROAmount second)
    {
	        // The sum becomes a double and is re-divided by the EUR rate, so precision beyond a
	        // double is lost.
	        return new EUROAmount(value.add(second.value).doubleValue());
    }

    public EUROAmount addValue(double i, int mode) {
	return add(new EUROAmount(i, mode)); 
    }



    public EUROAmount(double a, int mode) {
	        setValue(a, mode);
   
    }

    public EUROAmount divideValue(double d) {
	    // A zero divisor makes BigDecimal throw ArithmeticException.
	    BigDecimal a = value.divide(new BigDecimal(d), SCALE,BigDecimal.ROUND_HALF_UP);
	    return new EUROAmount(a.doubleValue());
    }


    public EUROAmount(double a) {
	        setValue(a, EUR); 
    }

    public boolean equals(EUROAmount second) {
	if (value.doubleValue() == second.value.doubleValue()) { return true; }
	else {return false;}
    }

    public static int getDefaultCurrency() {
    return defaultCurrency;
  }

  public static int getIdFromSymbol(String symbol) {
    for (int ctr=0; ctr<symbols.length;ctr++) {
      if (symbols[ctr].equals(symbol)) {
	return ctr;
      }
      }
      // An unknown symbol falls back to code 0, the euro.
      return EUR;
  }

  public static String[] getLongSymbols() {
    return(longSymbols);
  }

  public static String[] getSymbols() {
    return(symbols);
  }


    public String getValueAsString(int mode, int scale, boolean symbol) {
      String str;
      // pad the decimal part with zeros up to the requested scale
      formatter.setMinimumFractionDigits(scale);
      formatter.setMaximumFractionDigits(scale);
      str = formatter.format(getValue(mode, scale));
      
      if (symbol == true) {
	// mode indexes the short symbol table, so it must be 0 to 2.
	str += " " + symbols[mode];
      }
      return str;
    }



  public double getValue(int mode) {
    return value.multiply(new BigDecimal(changeValues[mode])).setScale(SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public double getValue(int mode, int scale) {
    return value.multiply(new BigDecimal(changeValues[mode])).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

    public EUROAmount(EUROAmount amount) {
	        setValue(amount.getValue(EUR), EUR);
    }

    public EUROAmount multiplyValue(double d) {
	        BigDecimal a = value.multiply(new BigDecimal(d));
	        return new EUROAmount(a.setScale(SCALE, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static void setDefaultCurrency(int _default) {
	        defaultCurrency = _default;
    }

    public void setValue(double a, int mode) {
	        value = new BigDecimal(a);
	// With rate r, setValue(a, mode) stores a / r at ten places, and getValue(mode) multiplies by
	// r again.
	value = value.divide(new BigDecimal(changeValues[mode]), SCALE,BigDecimal.ROUND_HALF_UP);
    }
    public EUROAmount substract(EUROAmount second) {
	
	return new EUROAmount(value.subtract(second.value).doubleValue());
    }
    public EUROAmount subValue(double a, int mode) {
	
	return substract(new EUROAmount(a, mode)); 
    }

    public String toString() {
	        return value.toString();
    }

    public EUROAmount() {
	        value = new BigDecimal(0);
    }

}
