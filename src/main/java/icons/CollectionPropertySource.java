package icons;

/**
 * Gives the collection property a picker edits (e.g. the primary actors of the use case shown),
 * looked up each time, since the element shown may change.
 */
public interface CollectionPropertySource {

	/** The property, or null when no element is shown. */
	CollectionProperty getProperty();
}
