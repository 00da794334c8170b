/*
 * Declares an empty package-private class with no members.
 */
package icons;

class ActivityStub {
}
