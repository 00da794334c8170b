/*
 * Lets callers tell sync results apart by their name alone; it exposes nothing else.
 */
package icons;

/**
 * The model part a code sync makes for a code-model element (such as the extended type of a
 * class's extend-code part), known by its name.
 */
public interface ModelResult {

	String getName();
}
