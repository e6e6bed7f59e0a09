/*
 * Holds a fixed set of three currencies, each an index into the parallel names and symbols arrays
 * plus a change value of 1. fromString looks an instance up by name, and readResolve swaps in the
 * matching static instance after deserialization. Because equals and hashCode use object identity,
 * this keeps each currency a single shared object.
 */
package ctag.types;

import java.io.Serializable;

public class Currency implements Serializable
{
	final static long serialVersionUID = -7020281359942637252L;

	private int type = 0;

	private double changeValue = 1d;

	/**Namen der Währungen*/
	static final public transient String names[] = {"EUR", "DEM", "USD" };

	/**Symbol für die Währung*/
	static final public transient String[] symbols = {"\u20ac", "DM", "$" };

	static public final transient Currency EUR = new Currency(0, 1d);

	static public final transient Currency DEM = new Currency(1, 1d);

	static public final transient Currency USD = new Currency(2, 1d);

	/**
	 * Indexed by type, so the order here must match the names and symbols arrays.
	 */
	static private transient Currency[] objs = new Currency[3];

	static
	{
		objs[0] = EUR;
		objs[1] = DEM;
		objs[2] = USD;
	}

	public boolean equals(final Object obj)
	{
		return super.equals(obj);
	}

	/**
	 * Matching is case-sensitive; an unknown name or null yields null.
	 */
	public static Currency fromString(final String name)
	{
		for (int x = 0; x < names.length; x++)
		{
			if (names[x].equals(name))
				return objs[x];
		}
		return null;
	}

	public double getChangeValue()
	{
		return changeValue;
	}

	public String getName()
	{
		return names[type];
	}

	public String getSymbol()
	{
		return symbols[type];
	}

	public static String[] getSymbols()
	{
		return symbols;
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	private Currency(final int type, final double changeValue)
	{
		this.type = type;
		this.changeValue = changeValue;
	}

	public String toString()
	{
		return names[type];
	}

	/**
	 * Keeps deserialized copies identical to EUR, DEM or USD, which identity-based equals relies
	 * on.
	 */
	private Object readResolve()
	{
		return objs[type];
	}

}
