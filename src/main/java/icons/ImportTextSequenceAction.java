package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportTextSequenceAction</b> is the action which imports text sequence
 * diagram to the project.
 *
 */
public class ImportTextSequenceAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportTextSequenceAction() {
        super(Messages.getInstance()
                .getString("Text Based Sequence Diagram..."), IconLoader.getIcon(
                "icons/VPUML/toolbar/ImportTextBasedSequenceDiagram.png"), true);
        setMnemonicKey('Q');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the text sequence diagram import flag must hold; either
        // one false makes the action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_TEXT_SEQUENCE_DIAGRAM) {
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
        // Unlike the other import actions, this one goes through the diagram actions service
        // rather than the tool actions service.
        ServiceLocator.getInstance().getService().getDiagramActions()
                .importTextSequenceDiagram();
    }
}
