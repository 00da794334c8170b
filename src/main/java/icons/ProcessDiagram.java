/*
 * Pairs a stored diagram record with the project store it came from. Both are fixed at
 * construction, and getId tolerates a null record by returning null.
 */
package icons;

/**
 * A business process diagram as kept in a project store: its diagram record and the store, so
 * that the stored records of its elements (tasks, events, gateways...) can be read, for instance
 * to choose the icon of an element by the type it stores.
 */
public class ProcessDiagram implements DiagramModel {

	private final DiagramRecord record;
	private final Transaction project;

	public ProcessDiagram(DiagramRecord record, Transaction project) {
		this.record = record;
		this.project = project;
	}

	/** The stored diagram. */
	public DiagramRecord getRecord() {
		return record;
	}

	public String getId() {
		return record == null ? null : record.getId();
	}

	public Transaction getProject() {
		return project;
	}

	/** The document the diagram is kept in: its project store. */
	public Transaction getDocument() {
		// Returns the same object as getProject; both names read the one stored field.
		return project;
	}
}
