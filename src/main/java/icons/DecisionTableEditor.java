/*
 * Diagram element that links to its decision table model element. The table is found first by the
 * stored address and, failing that, by scanning all tables for one whose editor id equals this
 * diagram's id. getSharedTable and getNameForCreate feed the panel that creates the table on first
 * show.
 */
package icons;

/**
 * A decision table diagram: the table it edits is a model element named by its address. A new
 * editor has no table yet; its panel creates one, named after the editor, on first show.
 */
public class DecisionTableEditor extends DiagramElement3 {
	private String tableAddress;
	/**
	 * Unlike setTableAddress, its setter does not call markDirty.
	 */
	private boolean createPending;

	public DecisionTableEditor() {
		super("DTBDecisionTableEditorDiagram");
	}

	/** The address of the decision table model element, or null before the table is created. */
	public String getTableAddress() {
		return tableAddress;
	}

	public void setTableAddress(String tableAddress) {
		this.tableAddress = tableAddress;
		// markDirty is called on every address change, even to the same value or to null.
		markDirty();
	}

	/**
	 * The decision table model element at the table address; when the address finds none (a
	 * table created before it had a name, or renamed since), the table that names this editor
	 * as its editor. Null when there is none.
	 */
	public DecisionTable getDecisionTable() {
		DiagramProject project = getDiagramProject();
		ModelRepository repository = project == null ? null : project.getModel();
		// Without a project or model there is nothing to search, so null is returned before the
		// address is used.
		if (repository == null) {
			return null;
		}
		ModelElement table = tableAddress == null ? null : repository.getModelElementByRef(tableAddress);
		if (table instanceof DecisionTable) {
			return (DecisionTable) table;
		}
		String id = getId();
		for (ModelElement element : repository.getElementsOfType(DecisionTable.MODEL_TYPE)) {
			// A diagram with a null id never matches; when several tables name this id, the first
			// one the repository returns wins.
			if (element instanceof DecisionTable && id != null && id.equals(((DecisionTable) element).getEditorId())) {
				return (DecisionTable) element;
			}
		}
		return null;
	}

	/**
	 * The table as the shared model element it is: other editors and the model tree may show the
	 * same table, so its own lock and modify rights apply besides the editor's. Null when there is
	 * no table.
	 */
	public DecisionTable getSharedTable() {
		return getDecisionTable();
	}

	/** The name a newly created table takes: the editor's own name. */
	public String getNameForCreate() {
		return getName();
	}

	/** True while the table was created for this editor but not shown in a panel yet. */
	public boolean isCreatePending() {
		return createPending;
	}

	public void setCreatePending(boolean createPending) {
		this.createPending = createPending;
	}
}
