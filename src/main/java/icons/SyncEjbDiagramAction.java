package icons;

import java.awt.event.ActionEvent;

/**
 * Hands the synchronization to the EJB service. It is available only while the EJB flag is set.
 */
public class SyncEjbDiagramAction extends ConditionalAction3 {

  public SyncEjbDiagramAction() {
    super(Messages.getInstance().getString("Synchronize to EJB Diagram"), IconLoader.getIcon("icons/VPUML/toolbar/EJB/SyncToEJB.png"));
    setMnemonicKey('J');
  }

  @Override
  protected void perform(ActionEvent actionEvent) {
    ServiceLocator.getInstance().getService().getEjbService().synchronizeToEjbDiagram();

  }

  @Override
  protected boolean isAvailable4() {

    return EditionFlags.ejbEnabled;
  }
}
