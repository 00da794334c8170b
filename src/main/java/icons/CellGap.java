/*
 * Declares an empty package-private class with only a default constructor.
 */
package icons;

class CellGap {
    CellGap() {
    }
}
