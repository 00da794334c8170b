/*
 * Holds no state of its own; the private constructor means no instances can be created.
 */
package icons;

/**
 * The default property values of model types (see {@link ModelDefaults}).
 */
public final class PropertyDefaults extends ModelDefaults {

	private PropertyDefaults() {
	}
}
