/*
 * Produces a fresh completion filter for each in-place name edit.
 */
package icons;

/**
 * Makes the name completion filters of the shapes of a node spec: each call gives a new filter,
 * so each edit has its own.
 */
public interface CompletionFilterFactory {
	CompletionFilter createFilter();
}
