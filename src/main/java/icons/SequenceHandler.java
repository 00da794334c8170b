/*
 * Read-only view of one sequence setting: the item that owns it, its name and its label.
 */
package icons;

/**
 * A named setting of a document section's sequence (such as a view setting): the item of the
 * section it belongs to, its name and its label.
 */
public interface SequenceHandler {
	SectionItem getOwner();

	String getName();

	String getLabel();
}
