/*
 * Model element for a profile. getProfileDiagram looks for its profile diagram among its
 * sub-diagrams, or makes one through the repository's diagram project.
 */
package icons;

import java.util.Iterator;

/**
 * A profile (model type "Profile"): it groups the stereotypes a project defines, and is shown
 * and edited on its profile diagram, held as its sub-diagram.
 */
public class ProfileElement extends ModelElement {

	public static final String DIAGRAM_TYPE = "ProfileDiagram";

	public ProfileElement(ModelRepository repository) {
		super("Profile", repository);
	}

	/** The profile diagram; with create true one is made (and named after the profile) when there is none. */
	public DiagramElement3 getProfileDiagram(boolean create) {
		for (Iterator it = subDiagramIterator(); it.hasNext();) {
			Object diagram = it.next();
			// The first sub-diagram of the profile type wins, and any others are ignored.
			if (diagram instanceof DiagramElement3 && DIAGRAM_TYPE.equals(((DiagramElement3) diagram).getDiagramType())) {
				return (DiagramElement3) diagram;
			}
		}
		// Nothing is made when create is false, when there is no repository, or when the
		// repository has no diagram project; all three cases give null.
		DiagramProject diagrams = create && getModelRepository() != null ? getModelRepository().getDiagramProject() : null;
		if (diagrams == null) {
			return null;
		}
		DiagramElement3 diagram = diagrams.createDiagram(DIAGRAM_TYPE);
		// The name is copied only when the diagram is made; this method never renames an existing
		// diagram.
		diagram.setName(getName());
		addSubDiagram(diagram);
		return diagram;
	}
}
