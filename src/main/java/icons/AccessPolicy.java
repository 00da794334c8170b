/*
 * A single check that an editor makes before it takes a change.
 */
package icons;

/**
 * Tells an editor whether changes made in it are to be held back now (as while its fields are
 * being filled from the model).
 */
public interface AccessPolicy {
	boolean isRestricted();
}
