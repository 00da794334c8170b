/*
 * Named leaf shape that passes its canvas and node spec to NamedLeaf and adds no behaviour.
 */
package icons;

/**
 * The shape of a deployment node on a diagram: a named shape whose figure is the node's
 * presentation ({@link NodePresentationModel}).
 */
public class DeploymentNodeShape extends NamedLeaf {
	public DeploymentNodeShape(DiagramCanvas canvas, NodeSpec nodeSpec) {
		super(canvas, nodeSpec);
	}
}
