/*
 * Import action with mnemonic M, available while a project is open and the wordModel feature flag
 * is set; performing it delegates to the service's exporter.
 */
package icons;

import java.awt.event.ActionEvent;

public class ImportUseCaseFromWordAction extends UmlAction {
   public ImportUseCaseFromWordAction() {
      super(Messages.getInstance().get("MS Word to Use Case Model..."), IconLoader.load("icons/VPUML/toolbar/ImportWordtoUseCaseModel.png"), true);
      this.setMnemonicKey('M');
   }

   @Override
   protected boolean isAvailable() {
      return !AppState.getInstance().isProjectOpen() ? false : Features.wordModel;
   }

   @Override
   protected void perform(ActionEvent ae) {
      ServiceLocator.getInstance().getService().getExporter().importUseCaseFromWord();
   }
}
