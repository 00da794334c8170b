/*
 * Empty package-private class with no fields or methods.
 */
package icons;

class UnusedPlaceholder {
}
