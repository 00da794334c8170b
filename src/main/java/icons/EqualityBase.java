/*
 * Null- and NaN-tolerant equality helpers used by the sync classes. They decide whether a pulled
 * value differs from the model's, and so whether to record an undo entry and call the setter.
 */
package icons;

public abstract class EqualityBase implements StateAdapter {

    /**
     * Same reference, including both null, is equal. Exactly one null is unequal. Otherwise equals
     * decides.
     */
    protected static boolean valuesEqual(Object first, Object second) {
        if (first == second) {
            return true;
        } else {
            if (first != null && second != null) {
                return first.equals(second);
            } else {
                return false;
            }
        }
    }

    /**
     * Arrays of different length are unequal. Same-length arrays are compared element by element
     * with the Object overload, so {a, null} equals {a, null}. Primitive arrays such as float[]
     * are not Object[] and resolve to the Object overload instead.
     */
    protected static boolean valuesEqual(Object[] firsts, Object[] seconds) {
        if (firsts == seconds) {
            return true;
        } else {
            if (firsts != null && seconds != null) {
                if (firsts.length == seconds.length) {
                    for (int i = 0; i < firsts.length; ++i) {
                        if (!valuesEqual(firsts[i], seconds[i])) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    // Two NaN values count as equal.
    protected static boolean valuesEqual(double first, double second) {
        if (Double.isNaN(first) && Double.isNaN(second)) {
            return true;
        } else {
            return first == second;
        }

    }

    /**
     * Same NaN rule as the double overload. Without it, a NaN field would compare unequal to
     * itself on every pull.
     */
    protected static boolean valuesEqual(float first, float second) {
        if (Float.isNaN(first) && Float.isNaN(second)) {
            return true;
        } else {
            return first == second;
        }
    }

    protected static boolean valuesEqual(int first, int second) {
        return first == second;
    }

    protected static boolean valuesEqual(boolean first, boolean second) {
        return first == second;
    }

}
