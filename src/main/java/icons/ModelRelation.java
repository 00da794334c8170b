/*
 * Declares the code name, model name and model element of a relationship.
 */
package icons;

/**
 * A relationship as the code sync sees it: its name in the code and in the model, and the model
 * element it stands for.
 */
public interface ModelRelation {

	String getCodeName();

	String getUmlName();

	ModelElement2 getModel();
}
