package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportVisualUmlAction2</b> is the action which imports Visual UML to the
 * project.
 *
 */
public class ImportVisualUmlAction2 extends UmlAction {

    /**
     * Constructor.
     */
    public ImportVisualUmlAction2() {
        super(Messages.getInstance()
                .getString("Visual Uml..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportVisualUML.png"), true);
        setMnemonicKey('V');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the Visual UML import flag must hold; either one false
        // makes the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_VISUAL_UML) {
            return false;
        }
        return true;
    }

    /**
     * Called when the action is actually performed.
     * 
     * @param e
     *            an <code>ActionEvent</code>.
     */
    @Override
    protected void perform(ActionEvent e) {
        // All import work is delegated to the tool actions service, and this class keeps no state
        // of its own.
        ServiceLocator.getInstance().getService().getToolActions()
                .importVisualUml();
    }
}
