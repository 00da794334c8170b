/*
 * Lets code treat use cases and the shapes showing them alike by asking each for its underlying
 * model element.
 */
package icons;

/**
 * Something that stands for a use case: the use case itself or a shape that shows one on a
 * diagram. getModelElement gives the use case model element.
 */
public interface UseCaseElement {

	ModelElement2 getModelElement();
}
