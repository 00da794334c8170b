/*
 * Toggles the resource-centric view setting and relabels itself between "Enable Resource Centric"
 * and "Disable Resource Centric" so the label names the action that would apply next.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class ResourceCentricAction2 extends UmlAction {

  /**
   * Localized once at construction; isAvailable matches the current NAME against these exact
   * strings.
   */
  private String enableResourceLabel = Messages.getInstance().getString("Enable Resource Centric");

  private String disableResourceLabel = Messages.getInstance().getString("Disable Resource Centric");

  public ResourceCentricAction2() {
    super(Messages.getInstance().getString("Enable Resource Centric"), IconLoader.getIcon("icons/toolbar/empty.gif"));
  }

  /**
   * Updates the label as a side effect: the "Enable" label with resource-centric already on
   * becomes "Disable", and the "Disable" label with it off becomes "Enable".
   */
  @Override
  protected boolean isAvailable() 
  {
    AppState appState = AppState.getInstance();

    if (!appState.isReady())
      return false;

    String name = getValue(NAME).toString();
    DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
    // Without an active diagram component the action is unavailable and the label is left as it
    // is.
    if (diagramComponent != null) 
    {
      if (name.equals(enableResourceLabel) && ServiceLocator.getInstance().getService().getViewSettingsService().isResourceCentric())
        putValue(NAME, disableResourceLabel);
      else if (name.equals(disableResourceLabel) && !ServiceLocator.getInstance().getService().getViewSettingsService().isResourceCentric())
        putValue(NAME, enableResourceLabel);
      
      return true;
    } 
    else 
    {
      return false;
    }
  }

  @Override
  protected void perform( ActionEvent actionEvent )
  {
    // Inverts the service flag; the label catches up on the next isAvailable call.
    final ViewSettingsService resourceCentricService = ServiceLocator.getInstance().getService().getViewSettingsService();
    resourceCentricService.setResourceCentric(!resourceCentricService.isResourceCentric());
  }

}
