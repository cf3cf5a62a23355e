/*
 * Class-based enumeration of seven product kinds. Each kind is a shared final instance paired with
 * an int constant from 0 to 6, and that int is what travels on the wire.
 */
package se.elnolia.cello.ProductInventory;

public final class ProductType implements org.omg.CORBA.portable.IDLEntity
{
	/**
	 * Overwritten by the constructor, so every constant reports its own int.
	 */
	private        int __value = -1;

	public static final int _NODE = 0;
	public static final ProductType NODE = new ProductType (_NODE);
	public static final int _CPI = 1;
	public static final ProductType CPI = new ProductType (_CPI);
	public static final int _FW = 2;
	public static final ProductType FW = new ProductType (_FW);
	public static final int _SW = 3;
	public static final ProductType SW = new ProductType (_SW);
	public static final int _HW = 4;
	public static final ProductType HW = new ProductType (_HW);
	public static final int _UP = 5;
	public static final ProductType UP = new ProductType (_UP);
	public static final int _LICENSE = 6;
	public static final ProductType LICENSE = new ProductType (_LICENSE);

	public int value ()
	{
		return __value;
	}
	/**
	 * Maps an int back to its shared instance, which is what lets ProductType values be compared
	 * with ==. from_int(3) returns SW, and any value outside 0 to 6 throws BAD_PARAM.
	 */
	public static ProductType from_int (int value)
	{
		switch (value) {
		case _NODE:
			return NODE;
		case _CPI:
			return CPI;
		case _FW:
			return FW;
		case _SW:
			return SW;
		case _HW:
			return HW;
		case _UP:
			return UP;
		case _LICENSE:
			return LICENSE;
		default:
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}
	protected ProductType (int value)
	{
		this.__value = value;
	}
	/**
	 * Makes deserialization return the shared constant instead of a fresh copy, so == comparisons
	 * still work after serialization.
	 */
	java.lang.Object readResolve () throws java.io.ObjectStreamException
	{
		return from_int (value ());
	}
}
