/*
 * Constant names that implementing classes, such as LinkEnd, use unqualified.
 */
package icons;

/** The model type names of object links and their parts. */
public interface LinkModelTypes {
	String LINK_END = "LinkEnd";
	String ASSOCIATION_PROPERTY = "association";
}
