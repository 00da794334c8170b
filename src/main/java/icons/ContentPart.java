package icons;

/**
 * A part of a report template that is not tied to a model property (a blank line, a content
 * element, a diagram image, custom content): it has a name to show in the template editor.
 */
public abstract class ContentPart extends ItemType {

	/** The name the template editor shows for the part. */
	public abstract String getDisplayName();
}
