/*
 * Declares lookup of a named model property and access to an element collection, which is made on
 * demand when true is passed.
 */
package icons;

/**
 * The classifier of a storyboard's state scenario: the wireframe state it shows. Its element
 * collection holds the state scenarios that use it, under its "stateScenarios" property.
 */
public interface MetaClass {

	ModelProperty getModelPropertyByName(String name);

	/** The state scenarios of the classifier; with create true an empty collection is made when there is none. */
	ElementCollection getElementCollection(boolean create);
}
