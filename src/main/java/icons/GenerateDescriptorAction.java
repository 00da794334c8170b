/*
 * Asks the EJB service to generate a deployment descriptor; the action is available only while the
 * EJB edition flag is set.
 */
package icons;

import java.awt.event.ActionEvent;

public class GenerateDescriptorAction extends ConditionalAction3 {

  public GenerateDescriptorAction() {
    super(Messages.getInstance().getString("Generate Deployment Descriptor..."),
            IconLoader.getIcon("icons/VPUML/toolbar/EJB/GenerateDeploymentDescriptor.png"));
    // 'G' is the action's mnemonic key.
    setMnemonicKey('G');
  }

  @Override
  protected void perform(ActionEvent actionEvent) {
    ServiceLocator.getInstance().getService().getEjbService().generateDeploymentDescriptor();
  }


  @Override
  protected boolean isAvailable4() {
    return EditionFlags.ejbEnabled;
  }

}
