/*
 * Gesture set naming the diagram, its type and the element kinds Node, Component, Artifact,
 * Instance Specification and Note.
 */
package icons;

/** The mouse gestures of the Deployment Diagram. */
public class DeploymentGestureSet extends DiagramGestureSet {
	public DeploymentGestureSet() {
		super("Deployment Diagram", "DeploymentDiagram", "Node", "Component", "Artifact", "Instance Specification", "Note");
	}
}
