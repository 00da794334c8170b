/*
 * Pairs two string arrays. The arrays are stored as given, not copied.
 */
package icons;

class StringArrayPair {
    public final String[] left;
    public final String[] right;

    public StringArrayPair(String[] left, String[] right) {
        this.left = left;
        this.right = right;
    }
}
