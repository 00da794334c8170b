/*
 * Holds no data; its type alone marks the break, and toString returns a fixed label.
 */
package icons;

/** A separator between two pieces of content of the report model (written as a paragraph break). */
public class ModelSeparator {

	public String toString() {
		return "separator";
	}
}
