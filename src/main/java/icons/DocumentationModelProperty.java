/*
 * A plain StringProperty for an element's documentation; it passes the owner, names, modifiability
 * and default straight to StringProperty.
 */
package icons;

/**
 * The documentation property of an element: text that may be HTML.
 */
public class DocumentationModelProperty extends StringProperty {

	public DocumentationModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String defaultValue) {
		super(owner, name, readableName, modifiable, defaultValue);
	}
}
