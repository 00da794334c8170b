/*
 * Import action with mnemonic U, available while a project is open and the umlModel feature flag
 * is set; performing it delegates to the service's exporter.
 */
package icons;

import java.awt.event.ActionEvent;

public class ImportUmlModelAction2 extends UmlAction {
   public ImportUmlModelAction2() {
      super(Messages.getInstance().get("UML Model..."), IconLoader.load("icons/VPUML/toolbar/ImportVPUMLProject.png"), true);
      this.setMnemonicKey('U');
   }

   @Override
   protected boolean isAvailable() {
      return !AppState.getInstance().isProjectOpen() ? false : Features.umlModel;
   }

   @Override
   protected void perform(ActionEvent ae) {
      ServiceLocator.getInstance().getService().getExporter().importUml();
   }
}
