/*
 * Empty public class with no fields or methods.
 */
package icons;

public class PlaceholderClass2 {
}
