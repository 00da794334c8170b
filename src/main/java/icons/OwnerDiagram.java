/*
 * Gives the id and name of a diagram a model element owns, and lets its name be changed.
 */
package icons;

/**
 * A diagram of a workspace that a model element can own (as its default diagram): it is known by
 * its id and shows its name.
 */
public interface OwnerDiagram {

	String getId();

	String getName();

	void setName(String name);
}
