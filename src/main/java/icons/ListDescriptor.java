/*
 * An immutable value holder: three public final fields set once in the constructor.
 */
package icons;

/**
 * Says which collection property of an element an export lists: the property, the model type of
 * the elements listed and whether all of them are listed (or only those the export shows).
 */
public class ListDescriptor {

	public final String propertyName;

	public final String modelType;

	public final boolean showAll;

	public ListDescriptor(String propertyName, String modelType, boolean showAll) {
		this.propertyName = propertyName;
		this.modelType = modelType;
		this.showAll = showAll;
	}

	public ListDescriptor(String propertyName, String modelType) {
		// The two-argument form leaves showAll false, so only the elements the export shows are
		// listed.
		this(propertyName, modelType, false);
	}
}
