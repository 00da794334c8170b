/*
 * Toggles whether extra resources are shown in the view settings, and relabels itself between
 * "Show Extra Resource" and "Hide Extra Resource" to match the current setting.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

public class ExtraResourceAction extends UmlAction {
  
  /**
   * Both labels are localized once, when the action is built, and later compared with the action's
   * current NAME.
   */
  private String showExtraLabel = Messages.getInstance().getString("Show Extra Resource");

  private String hideExtraLabel = Messages.getInstance().getString("Hide Extra Resource");
  
  public ExtraResourceAction() {
    super(Messages.getInstance().getString("Show Extra Resource"), IconLoader.getIcon("icons/toolbar/empty.gif"));
  }

  /**
   * Besides reporting availability, updates the label as a side effect: with the label "Show" and
   * extra resources already shown, it switches to "Hide", and the reverse.
   */
  @Override
  protected boolean isAvailable() 
  {
    AppState appState = AppState.getInstance();

    if (!appState.isReady())
      return false;

    String name = getValue(NAME).toString();
    DiagramComponent diagramComponent = EditorManager.getInstance().getActiveComponent();
    // Availability needs an active diagram component, even though the setting itself comes from
    // the view settings service.
    if (diagramComponent != null) 
    {
      if (name.equals(showExtraLabel) && ServiceLocator.getInstance().getService().getViewSettingsService().isExtraResourceShown())
        putValue(NAME, hideExtraLabel);
      else if (name.equals(hideExtraLabel) && !ServiceLocator.getInstance().getService().getViewSettingsService().isExtraResourceShown())
        putValue(NAME, showExtraLabel);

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
    // Flips the stored flag: true becomes false and false becomes true; the label only follows on
    // the next isAvailable call.
    final ViewSettingsService resourceCentricService = ServiceLocator.getInstance().getService().getViewSettingsService();
    resourceCentricService.setExtraResourceShown(!resourceCentricService.isExtraResourceShown());
  }

}
