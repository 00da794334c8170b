/*
 * Declares an empty class with no fields or methods.
 */
package icons;

class Placeholder {
}
