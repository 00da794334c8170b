/*
 * Lets callers ask a writer for the id of the last link it wrote.
 */
package icons;

/** A writer that tells the xmi.id of the last link it wrote (null before any). */
public interface LinkIdSource {
	String getLinkId();
}
