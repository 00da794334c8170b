/*
 * Opens a registered window-system pane when the action fires. The constructor resolves the label
 * through Messages and the icon through IconLoader, and perform looks the pane up in PaneRegistry
 * by the id kept in paneName. The action is offered only while AppState reports ready.
 */
package icons;

import java.awt.event.ActionEvent;

import org.openide.windows.TopComponent;

/**
 * Base class for actions that bring a registered pane forward. Subclasses supply the pane id,
 * label key, mnemonic and icon.
 */
public abstract class PaneOpenAction extends UmlAction {

  private final String paneName;
  
  public PaneOpenAction(String paneName, String labelKey, char mnemonicKey, String iconName) {
    super(Messages.getInstance().getString(labelKey), IconLoader.getIcon(iconName), true);
    setMnemonicKey(mnemonicKey);
    this.paneName = paneName;
  }
  
  @Override
  protected final boolean isAvailable() {
    // Nothing else gates the action, so every subclass is enabled exactly when the application
    // state is ready.
    AppState appState = AppState.getInstance();
    if (!appState.isReady()) {
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected final void perform(ActionEvent actionEvent) {
    String tcID = paneName;
    // An unknown pane id makes perform do nothing.
    TopComponent tc = PaneRegistry.getInstance().findPane(tcID);

    if (tc != null) {
      // In plugin mode the pane is restored before it is opened.
      if (Environment.isPluginMode()) {
        LegacyWindowHelper.restore(tc, tcID);
      }
      tc.open();
      // Opening alone does not bring the pane forward; requestActive activates it after it is
      // open.
      tc.requestActive();

      // Embedded and plugin modes also call open reflectively. Failures there are only logged.
      if (Environment.isEmbedded() || Environment.isPluginMode()) {
        try {
          MethodInvoker untypedMethodInvoker = new MethodInvoker();
          untypedMethodInvoker.invoke(tc, "open", null, null);
        } catch (Exception e) {
          // The exception stops here after logging, so the pane stays opened by the typed call
          // above.
          ErrorLogger.error(e);
        }
      }
    }

  }

}
