/*
 * Menu action, with mnemonic W, that asks the service controller to generate Word documentation
 * when performed. It is enabled only while a project is open and the wordReport feature flag is
 * set.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Generates Word documentation (the menu form of {@link GenerateWordDocAction}).
 */
public class GenerateWordDocAction2 extends UmlAction {

    public GenerateWordDocAction2() {
        super(Messages.getInstance().getString("Generate Word Doc..."), IconLoader.load("icons/VPUML/toolbar/WordReport.png"), true);
        setMnemonicKey('W');
    }

    @Override
    protected boolean isAvailable() {
        return AppState.getInstance().isProjectOpen() && FeatureFlags.wordReport;
    }

    @Override
    protected void perform(ActionEvent event) {
        ServiceLocator.getInstance().getService().getController().generateWordDoc();
    }
}
