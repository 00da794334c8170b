package icons;

import java.awt.event.ActionEvent;

/**
 * <b>ImportXmlAction</b> is the action which imports XML to the project.
 *
 */
public class ImportXmlAction extends UmlAction {

    /**
     * Constructor.
     */
    public ImportXmlAction() {
        super(Messages.getInstance().getString("XML..."), IconLoader
                .getIcon("icons/VPUML/toolbar/ImportXML.png"), true);
        setMnemonicKey('L');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the XML import flag must hold; either one false makes the
        // action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.IMPORT_XML) {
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
                .importXml();
    }
}
