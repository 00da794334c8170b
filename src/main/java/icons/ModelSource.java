/*
 * Lets code reach an element's id and repository without depending on the element's concrete type.
 */
package icons;

/**
 * Something that stands for an element of a model: its id, and the repository of the model it
 * belongs to (null while it belongs to none).
 */
public interface ModelSource {
	String getId();

	ModelRepository getModelRepository();
}
