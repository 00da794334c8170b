package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

/**
 * Base for the alignment actions. Subclasses supply only the editor call, while label lookup,
 * exception handling and enablement stay fixed here.
 */
public abstract class AbstractAlignAction extends ToolbarAction {
	
	private final String label;

	/**
	 * label is a message key, translated on every getText call.
	 */
	protected AbstractAlignAction(String label, char mnemonic, String iconPath) {
		super(mnemonic, iconPath);
		this.label = label;
	}

	@Override
    protected String getText() {
        return Messages.getInstance().get(label);
	}

	@Override
	public final void perform(AnActionEvent event) {
		// An exception from the editor is logged and never escapes perform.
		try {
			applyAlignment(ProductContext.getInstance().getActiveDiagram().getDiagramEditor());
		} catch (Exception e) {
			ErrorLogger.logError(e);
		}
	}
	
	/**
	 * Perform the alignment-specific operation.  This method is called from
	 * within {@link #perform(AnActionEvent)}.
	 */
	protected abstract void applyAlignment(DiagramEditor e);
	
	/**
     * {@inheritDoc}
     *
     * Returns <code>true</code> only if a project is open and it is possible to
     * align shapes on the active diagram.
     */
    @Override
    public final boolean isEnabled(AnActionEvent event) {
        if (!ProductContext.getInstance().isProjectOpen()) {
    		return false;
    	}
    	// Checked first so that getDiagramEditor and canAlign run only when the active diagram has
    	// an editor.
    	if (!ProductContext.getInstance().getActiveDiagram().hasDiagramEditor()) {
    		return false;
    	}
    	try {
    	    return ProductContext.getInstance().getActiveDiagram().getDiagramEditor()
                    .canAlign();
    	} catch (Exception e) {
    		// A failing canAlign is logged and treated as disabled.
    		ErrorLogger.logError(e);
    		return false;
    	}
    }
}
