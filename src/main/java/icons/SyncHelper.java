/*
 * Declares a package-private class with no fields or methods.
 */
package icons;

class SyncHelper {
}
