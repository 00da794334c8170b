/*
 * Exposes the name by which a section looks the item up.
 */
package icons;

/**
 * An item of a document section, found in the section by its name.
 */
public interface SectionItem {
	String getName();
}
