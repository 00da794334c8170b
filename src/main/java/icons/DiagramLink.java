/*
 * Resolves a diagram id against a store transaction on first use and keeps the result.
 */
package icons;

/**
 * The link from a stored element to the process diagram that holds it: the diagram's id in a
 * project store. The diagram is read from the store when first resolved.
 */
public class DiagramLink {

	private final String diagramId;
	private final Transaction project;
	private ProcessDiagram diagram;

	public DiagramLink(String diagramId, Transaction project) {
		this.diagramId = diagramId;
		this.project = project;
	}

	public String getDiagramId() {
		return diagramId;
	}

	/** The linked diagram; null when the store holds no diagram of the id. */
	public synchronized ProcessDiagram resolve() {
		// Only a found diagram is kept. A miss, or a null id or project, is looked up again on the
		// next call. The method is synchronized, so concurrent callers build at most one
		// ProcessDiagram.
		if (diagram == null && project != null && diagramId != null) {
			DiagramRecord record = project.getDiagrams().findById(diagramId);
			if (record != null) {
				diagram = new ProcessDiagram(record, project);
			}
		}
		return diagram;
	}
}
