/*
 * Menu action that asks the service's tool actions to generate PDF documentation when performed.
 * It is enabled only while a project is open and the pdfReport feature flag is set.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Generates PDF documentation (the menu form of {@link GeneratePdfDocAction}).
 */
public class GeneratePdfDocAction2 extends UmlAction {

    public GeneratePdfDocAction2() {
        super(Messages.getInstance().getString("Generate PDF Doc..."), IconLoader.load("icons/VPUML/toolbar/pdf.png"), true);
        setMnemonicKey('P');
    }

    @Override
    protected boolean isAvailable() {
        return AppState.getInstance().isProjectOpen() && FeatureFlags.pdfReport;
    }

    @Override
    protected void perform(ActionEvent event) {
        ServiceLocator.getInstance().getService().getToolActions().generatePdfDoc();
    }
}
