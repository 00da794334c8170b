/*
 * Action with mnemonic P that runs the project quality check through the service's exporter,
 * available only while a project is open and the qualityChecker feature flag is set.
 */
package icons;

import java.awt.event.ActionEvent;

public class ProjectQualityCheckerAction extends UmlAction {
   public ProjectQualityCheckerAction() {
      super(Messages.getInstance().get("Project-based Quality Checker..."), IconLoader.load("icons/VPUML/toolbar/ModelQualityChecker/QualityChecker.png"), true);
      this.setMnemonicKey('P');
   }

   @Override
   protected boolean isAvailable() {
      return !AppState.getInstance().isProjectOpen() ? false : Features.qualityChecker;
   }

   @Override
   protected void perform(ActionEvent ae) {
      ServiceLocator.getInstance().getService().getExporter().checkProjectQuality();
   }
}
