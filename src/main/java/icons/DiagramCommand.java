/*
 * Base for editor commands whose enabled state can also depend on whether the active diagram is
 * editable; doExecute hands control to the subclass's execute.
 */
package icons;

/**
 * Editor command on the active diagram (execute). With requireEditable it is enabled only while
 * the diagram may be changed.
 */
abstract class DiagramCommand extends EditorCommand {

	private final DiagramActionManager diagramActions;

	private final boolean requireEditable;

	DiagramCommand(DiagramActionManager actions, boolean requireEditable) {
		super(actions);
		this.diagramActions = actions;
		this.requireEditable = requireEditable;
	}

	public boolean isEnabled() {
		// Without requireEditable, this is just the parent's enabled state.
		return super.isEnabled() && (!requireEditable || diagramActions.hasEditableDiagram());
	}

	protected void doExecute() {
		execute();
	}

	protected abstract void execute();
}
