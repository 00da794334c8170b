/*
 * Exposes the model element behind a deployment node's figure.
 */
package icons;

/**
 * The presentation (figure) of a deployment node, whose specification opens for the node's model
 * element.
 */
public interface NodePresentationModel {
	ModelElement2 getModelElement();
}
