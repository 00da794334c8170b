/*
 * Holds one eagerly created instance that finds panes by id through the NetBeans WindowManager's
 * default instance. It keeps no state of its own.
 */
package icons;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Looks up the panes (window-system components) registered under their ids.
 */
public final class PaneRegistry {

  /**
   * Built when the class loads; the private constructor keeps it the only instance.
   */
  private static final PaneRegistry instance = new PaneRegistry();

  private PaneRegistry() {
  }

  public static PaneRegistry getInstance() {
    return instance;
  }

  /** Returns the pane registered under the id, or null if the window system knows none. */
  public TopComponent findPane(String id) {
    return WindowManager.getDefault().findTopComponent(id);
  }
}
