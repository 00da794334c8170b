/*
 * Marks a document part that callers can switch in or out of the output.
 */
package icons;

/**
 * A part of a generated document that can be left out of it: while not included, it is not
 * written to the document.
 */
public interface Includable {

	boolean isIncluded();

	void setIncluded(boolean included);
}
