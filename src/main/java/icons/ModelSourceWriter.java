/*
 * Holds no data; its type alone marks the page break, and toString returns a fixed label.
 */
package icons;

/**
 * The output part a template's page break adds to the export (see {@link ModelSourceHandler}):
 * what follows it starts on a new page.
 */
public class ModelSourceWriter {

	public String toString() {
		return "page break";
	}
}
