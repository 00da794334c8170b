package icons;

/**
 * A decision table diagram: the table it edits is a model element named by its address. A new
 * editor has no table yet; its panel creates one, named after the editor, on first show.
 */
public class DecisionTableEditor extends DiagramElement3 {
	private String tableAddress;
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
		markDirty();
	}

	/** The decision table model element at the table address, or null when there is none. */
	public DecisionTable getDecisionTable() {
		DiagramProject project = getDiagramProject();
		ModelRepository repository = project == null ? null : project.getModel();
		ModelElement table = repository == null || tableAddress == null ? null : repository.findByAddress(tableAddress);
		return table instanceof DecisionTable ? (DecisionTable) table : null;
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
