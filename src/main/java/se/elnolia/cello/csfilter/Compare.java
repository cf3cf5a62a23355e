package se.elnolia.cello.csfilter;

/**
 * Compares an attribute value with a filter constant and returns one sign per compared element. A
 * scalar gives one element and a primitive array gives one per entry. An empty result means the
 * two types cannot be compared.
 */
public class Compare {

    /**
     * Double.equals makes NaN equal to NaN but 0.0 and -0.0 unequal. Any other pair that is not
     * strictly greater gives -1, so -0.0 against 0.0 gives -1.
     */
    private int compareTo(Double n1, Double n2) {
        if (n1.equals(n2))
            return 0;
        else if (n1.doubleValue() > n2.doubleValue())
            return 1;
        else
            return -1;
    }

    /**
     * Any Number is widened to double, so Integer 3 against 3.0 gives [0]. Only a Double operand
     * is comparable.
     */
    public int[] compareTo(Number n, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[1];
            rv[0] = compareTo(new Double(n.doubleValue()), (Double) o);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * Results follow array order. An empty input array also gives an empty result, the same as a
     * type mismatch.
     */
    public int[] compareTo(short[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    public int[] compareTo(byte[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * Chars compare by their numeric code value, so 'A' against 65.0 gives 0.
     */
    public int[] compareTo(char[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    public int[] compareTo(int[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * Longs above 2^53 lose precision when widened to double, so neighbouring values can compare
     * equal.
     */
    public int[] compareTo(long[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    public int[] compareTo(float[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    public int[] compareTo(double[] n1, Object o) {
        int[] rv;
        if (o instanceof Double) {
            rv = new int[n1.length];
            Double n2 = (Double) o;
            for (int i = 0; i < n1.length; i++)
                rv[i] = compareTo(new Double(n1[i]), n2);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * False orders before true: b true against o false gives [1].
     */
    public int[] compareTo(Boolean b, Object o) {
        int[] rv;
        if (o instanceof Boolean) {
            rv = new int[1];
            boolean b1 = ((Boolean) b).booleanValue();
            boolean b2 = ((Boolean) o).booleanValue();
            rv[0] = (b1 == b2 ? 0 : (b1 ? 1 : -1));
        } else {
            rv = new int[0];
        }
        return rv;
    }

    public int[] compareTo(boolean[] b, Object o) {
        int[] rv;
        if (o instanceof Boolean) {
            boolean b1 = ((Boolean) o).booleanValue();
            rv = new int[b.length];
            for (int i = 0; i < b.length; i++) {
                rv[i] = (b[i] == b1 ? 0 : (b[i] ? 1 : -1));
            }
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * String.compareTo can return any magnitude, so "c" against "a" gives [2]. Callers must test
     * only the sign.
     */
    public int[] compareTo(String s, Object o) {
        int[] rv;
        if (o instanceof String) {
            rv = new int[1];
            rv[0] = s.compareTo((String) o);
        } else {
            rv = new int[0];
        }
        return rv;
    }

    /**
     * Dispatch order is Object[], then primitive arrays, then Number, Boolean and String. o1 must
     * not be null. Other types throw IllegalArgumentException carrying the class name.
     */
    public int[] compareTo(Object o1, Object o2) throws IllegalArgumentException {
        int[] rv = null;
        if (o1 instanceof Object[]) {
            rv = compareTo((Object[]) o1, o2);
        } else {
            if (o1.getClass().isArray()) {
                if (o1 instanceof short[]) {
                    rv = compareTo((short[]) o1, o2);
                } else if (o1 instanceof int[]) {
                    rv = compareTo((int[]) o1, o2);
                } else if (o1 instanceof long[]) {
                    rv = compareTo((long[]) o1, o2);
                } else if (o1 instanceof float[]) {
                    rv = compareTo((float[]) o1, o2);
                } else if (o1 instanceof double[]) {
                    rv = compareTo((double[]) o1, o2);
                } else if (o1 instanceof byte[]) {
                    rv = compareTo((byte[]) o1, o2);
                } else if (o1 instanceof boolean[]) {
                    rv = compareTo((boolean[]) o1, o2);
                } else if (o1 instanceof char[]) {
                    rv = compareTo((char[]) o1, o2);
                }

            } else {
                if (o1 instanceof Number) {
                    rv = compareTo((Number) o1, o2);
                } else {
                    if (o1 instanceof Boolean) {
                        rv = compareTo((Boolean) o1, o2);
                    } else {
                        // A String paired with a non-String constant throws rather than returning
                        // an empty result.
                        if (o1 instanceof String && o2 instanceof String)
                            rv = compareTo((String) o1, o2);
                        else                            
                            throw new IllegalArgumentException(o1.getClass().getName());
                    }
                }
            }
        }
        return rv;
    }

    public int[] compareTo(Object[] o1, Object o2) {
        return null;
    }

    /**
     * Reads the named field reflectively, and getField sees only public fields. A failed lookup, a
     * null object or field value, or an unsupported type yields an empty result instead of an
     * exception.
     */
    public int[] compareTo(Object o1, String attributeName, Object o2) {
        
        Object o = null;
        int[] rv;
        
        if (o1 instanceof Object[])
            rv = compareTo((Object[]) o1, attributeName, o2);
        else
            try {
                rv = compareTo(o1.getClass().getField(attributeName).get(o1), o2);
            } catch (NullPointerException e) {
               rv = new int[0]; 
            } catch (IllegalArgumentException e) {
                rv = new int[0];
            } catch (IllegalAccessException e) {
                rv = new int[0];
            } catch (NoSuchFieldException e) {
                rv = new int[0];
            } 
        
        return rv;
    }

    public int[] compareTo(Object[] o1, String attributeName, Object o2) {
        return null;
    }
}
