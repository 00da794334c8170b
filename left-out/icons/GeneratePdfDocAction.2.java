package icons;

import java.awt.event.ActionEvent;

/**
 * <b>GeneratePdfDocAction</b> it is the main action which triggers the PDF
 * documentation generator.
 *
 */
public class GeneratePdfDocAction extends UmlAction {

    /**
     * Constructor.
     */
    public GeneratePdfDocAction() {
        super(Messages.getInstance().getString("Generate PDF Doc..."), IconLoader
                .getIcon("icons/VPUML/toolbar/pdf.png"), true);
        setMnemonicKey('P');
    }

    /**
     * Determines whether the action is available.
     * 
     * @return <code>true</code> if an action is available; <code>false</code>
     *         otherwise.
     */
    @Override
    protected boolean isAvailable() {
        // Both modeling availability and the PDF doc flag must hold; either one false makes the
        // action unavailable.
        if (!AppState.getInstance().isModelingAvailable()) {
            return false;
        }
        if (!ProjectFeatures.PDF_DOC) {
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
        // Generating the document is delegated entirely to the tool actions service.
        ServiceLocator.getInstance().getService().getToolActions().generatePdfDoc();
    }
}
