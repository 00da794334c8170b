/*
 * Component diagram subclass that only fixes the diagram type; TYPE holds that type string as a
 * public constant.
 */
package icons;

/**
 * A deployment diagram: nodes, components and the artifacts deployed on them. It keeps the
 * component diagram's display options, including the artifact display option that only its
 * presentation menu offers.
 */
public class DeploymentDiagram extends ComponentDiagram {
	public static final String TYPE = "DeploymentDiagram";

	public DeploymentDiagram() {
		super(TYPE);
	}
}
