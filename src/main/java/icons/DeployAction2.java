/*
 * Opens a DeployDialog on the EJB service's deployment model and, when showDialog returns true,
 * deploys the dialog's selection through that same service.
 */
package icons;

import java.awt.event.ActionEvent;

public class DeployAction2 extends ConditionalAction3 {

  private int deployLevel;

  public DeployAction2(int deployLevel) {
    super(Messages.getInstance().getString("Deploy..."), IconLoader.getIcon("icons/toolbar/empty.gif"));
    setMnemonicKey('P');
    this.deployLevel = deployLevel;
  }

  @Override
  protected void perform(ActionEvent actionEvent) {
    DeployDialog deployDialog = new DeployDialog(ServiceLocator.getInstance().getService().getEjbService().getDeploymentModel());
    if (deployDialog.showDialog())
      ServiceLocator.getInstance().getService().getEjbService().deploy(deployDialog.getSelection());
  }

  @Override
  protected boolean isAvailable4() {
    // Requires both the EJB edition flag and a positive deploy level from the constructor; a level
    // of 0 or below keeps the action unavailable whatever the flag says.
    return EditionFlags.ejbEnabled && deployLevel > 0;
  }
}
