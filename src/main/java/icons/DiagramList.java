/*
 * Wraps a DiagramProject that may be null. Then find returns null, filter returns an empty list,
 * and add throws.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The diagrams of a repository's project, to look up by id or type and to add to.
 */
public class DiagramList {
	private final DiagramProject project;

	public DiagramList(DiagramProject project) {
		this.project = project;
	}

	/** The diagram with the id, or null. */
	public DiagramElement3 find(String id) {
		return project != null ? project.findDiagram(id) : null;
	}

	/** The diagrams of the type, in project order. */
	public List<DiagramElement3> filter(String diagramType) {
		List<DiagramElement3> result = new ArrayList<DiagramElement3>();
		if (project != null) {
			for (DiagramElement3 d : project.getDiagrams()) {
				// A null type matches every diagram.
				if (diagramType == null || diagramType.equals(d.getDiagramType())) {
					result.add(d);
				}
			}
		}
		return result;
	}

	public void add(OwnerDiagram diagram) {
		if (project == null) {
			throw new IllegalStateException("The repository has no project."); //$NON-NLS-1$
		}
		// instanceof is also false for null, so add(null) throws IllegalArgumentException.
		if (!(diagram instanceof DiagramElement3)) {
			throw new IllegalArgumentException("Not a diagram of a project: " + diagram); //$NON-NLS-1$
		}
		project.addDiagram((DiagramElement3) diagram);
	}
}
