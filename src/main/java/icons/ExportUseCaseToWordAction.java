/*
 * Export action with mnemonic U, available while a project is open and the wordModel feature flag
 * is set; performing it delegates to the service's exporter.
 */
package icons;

import java.awt.event.ActionEvent;

public class ExportUseCaseToWordAction extends UmlAction {
   public ExportUseCaseToWordAction() {
      super(Messages.getInstance().get("Use Case Model to MS Word..."), IconLoader.load("icons/VPUML/toolbar/ExportUseCaseModeltoWord.png"), true);
      this.setMnemonicKey('U');
   }

   @Override
   protected boolean isAvailable() {
      return !AppState.getInstance().isProjectOpen() ? false : Features.wordModel;
   }

   @Override
   protected void perform(ActionEvent ae) {
      ServiceLocator.getInstance().getService().getExporter().exportUseCaseToWord();
   }
}
