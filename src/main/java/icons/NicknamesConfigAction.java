/*
 * Opens nickname configuration through the view settings service when nicknames are allowed by
 * product, enabled by edition and the application is ready.
 */
package icons;

import java.awt.event.ActionEvent;

public class NicknamesConfigAction extends UmlAction {

  public NicknamesConfigAction() {
    super(
        Messages.getInstance().getString("Configure Nicknames..."), IconLoader.getIcon("icons/toolbar/empty.gif"));
  }

  @Override
  protected boolean isAvailable() {
    return ProductFlags.nicknamesAllowed && EditionFlags.nicknamesEnabled && AppState.getInstance().isReady();
  }

  @Override
  protected void perform(ActionEvent actionEvent) {
    try {
      // Availability is checked again at invocation time, and any exception from the service is
      // logged rather than thrown.
      if (isAvailable()) {
        ServiceLocator.getInstance().getService().getViewSettingsService().configureNicknames();
      }
    } catch (Exception e) {
      ErrorLogger.error(e);
    }
  }
}
