/*
 * Exposes only two char getters; nothing here sets or checks the values.
 */
package icons;

/**
 * An element of the code model as the sync sees it: what the next sync does with it (sync state)
 * and how it stands in the code (code state); see the SYNC_ constants of {@link ModelElement4}.
 */
public interface CodeModelElement {

	char getSyncState();

	char getCodeState();
}
