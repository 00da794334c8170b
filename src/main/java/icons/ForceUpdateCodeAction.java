/*
 * Variant of UpdateCodeAction with its own label and icon. Its sync step asks the diagram
 * controller for a forced code update before running the normal code sync.
 */
package icons;

/**
 * Force update the code.
 *
 */
public class ForceUpdateCodeAction extends UpdateCodeAction {
    @Override
    protected String getText() {
        return Messages.getInstance().get("Force Update Code");
    }

    public ForceUpdateCodeAction() {
        super("icons/VPUML/toolbar/ForceSyncToIntelliJIDEA.png");
    }

    @Override
    protected void syncCode() {
        AppContext3.getInstance().getDiagramContext().getController().forceUpdateCode();
        AppContext3.getInstance().getDiagramContext().getController().syncCode();
    }
}
