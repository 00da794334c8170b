/*
 * Export action, available while a project is open and the umlModel feature flag is set;
 * performing it delegates to the service's exporter.
 */
package icons;

import java.awt.event.ActionEvent;

public class ExportUmlModelAction2 extends UmlAction {
   public ExportUmlModelAction2() {
      super(Messages.getInstance().get("UML Model..."), IconLoader.load("icons/VPUML/toolbar/ExportVPUMLProject.png"), true);
   }

   @Override
   protected boolean isAvailable() {
      return !AppState.getInstance().isProjectOpen() ? false : Features.umlModel;
   }

   @Override
   protected void perform(ActionEvent ae) {
      ServiceLocator.getInstance().getService().getExporter().exportUml();
   }
}
