/*
 * A tree type that adds a name to TreeType's members.
 */
package icons;

/**
 * A connector item of a flow that shows a view state and has a name of its own.
 */
public interface LeafType extends TreeType {

	String getName();
}
