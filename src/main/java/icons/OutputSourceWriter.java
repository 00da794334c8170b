/*
 * Marks a paragraph break in the export; its only behaviour is a readable label.
 */
package icons;

/**
 * The output part a template's paragraph break adds to the export (see
 * {@link OutputSourceHandler}): what follows it starts a new paragraph.
 */
public class OutputSourceWriter {

	public String toString() {
		return "paragraph break";
	}
}
