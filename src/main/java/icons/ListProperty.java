/*
 * Asks only for the property's name; implementations mark a property as a list written as a whole.
 */
package icons;

/**
 * A property whose value is a list (of elements, or of texts), written and merged as a whole
 * rather than value by value. {@link CollectionProperty} and {@link StringArrayProperty} are
 * such properties.
 */
public interface ListProperty {

	String getName();
}
