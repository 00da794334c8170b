/*
 * Holds a value together with an integer index; both fields are final.
 */
package icons;

class ValueIndexPair {
    public final Object value;
    public final int index;

    public ValueIndexPair(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
