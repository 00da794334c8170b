/*
 * Turns a reference's stored id or address into the live diagram, shape or model element. It first
 * tries the project of the reference's own repository, then a fallback, and returns null when
 * nothing is found.
 */
package icons;

import com.vp.plugin.model.IProject;

/** Finds the diagram, shape or model element that a reference points to. */
public final class ItemResolver {

	private ItemResolver() {
	}

	/** The diagram of the project with that id (or, with byName, else with that name); null when none. */
	public static DiagramElement3 findDiagram(String id, IProject project, boolean byName) {
		// Only a Project has a diagram project; any other IProject, or null, gives null.
		DiagramProject diagrams = project instanceof Project ? ((Project) project).getDiagramProject() : null;
		if (diagrams == null || id == null) {
			return null;
		}
		DiagramElement3 diagram = diagrams.findDiagram(id);
		// The name lookup runs only when the id found nothing, so an id match always wins over a
		// name.
		return diagram == null && byName ? diagrams.findByName(id) : diagram;
	}

	/** The diagram a diagram reference points to, in the project of the reference. */
	public static DiagramElement3 resolveDiagram(ItemReference item, DiagramContext context) {
		String address = item.getUrl();
		// The address is tried as an id and then as a name in the reference's own project.
		DiagramElement3 diagram = findDiagram(address, projectOf(item), true);
		if (diagram == null && context.getDiagram() != null && context.getDiagram().getDiagramProject() != null) {
			// If that finds nothing, the context diagram's project is searched by id only.
			diagram = context.getDiagram().getDiagramProject().findDiagram(address);
		}
		return diagram;
	}

	/** The shape a shape reference points to (by its target id, else its address); null when none. */
	public static ComponentState resolveComponent(ItemReference item) {
		Project project = projectOf(item);
		DiagramProject diagrams = project == null ? null : project.getDiagramProject();
		if (diagrams == null) {
			return null;
		}
		ReferenceElement reference = item.getReference();
		ComponentState shape = reference.getTargetId() == null ? null : diagrams.findComponent(reference.getTargetId());
		// The address is tried only when the target id is missing or finds nothing, and when the
		// address itself is not null.
		return shape != null || item.getUrl() == null ? shape : diagrams.findComponent(item.getUrl());
	}

	/** The model element a model element reference points to (by its target id, else its address). */
	public static ModelElement2 resolveElement(ItemReference item) {
		ModelRepository repository = item.getReference().getModelRepository();
		if (repository == null) {
			return null;
		}
		String targetId = item.getReference().getTargetId();
		ModelElement2 element = targetId == null ? null : repository.getModelElementById(targetId);
		// Same order as for shapes: the target id first, then the address, through the reference's
		// repository.
		return element != null || item.getUrl() == null ? element : repository.findElement(item.getUrl());
	}

	private static Project projectOf(ItemReference item) {
		ModelRepository repository = item.getReference().getModelRepository();
		// A reference without a repository has no project, so the shape and diagram lookups give
		// null.
		return repository == null ? null : repository.getProject();
	}
}
