/*
 * Deploys one fixed DeploymentTarget through the EJB service; available only when the EJB edition
 * flag is set.
 */
package icons;

import java.awt.event.ActionEvent;

public class ElementAction extends ConditionalAction3 {

  private final DeploymentTarget element;

  public ElementAction(DeploymentTarget element) {
    // The label is the localized text looked up by the target's own name.
    super(Messages.getInstance().getString(element.getName()), IconLoader.getIcon("icons/toolbar/empty.gif"));
    this.element = element;
  }

  @Override
  protected void perform(ActionEvent actionEvent) {
    ServiceLocator.getInstance().getService().getEjbService().deploy(element);
  }

  @Override
  protected boolean isAvailable4() {
    return EditionFlags.ejbEnabled;
  }

}
