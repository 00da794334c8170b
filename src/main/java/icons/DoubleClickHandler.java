package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.JCommandToggleButton;

/**
 * Triggers the default action when a toggle button is double-clicked.
 */
class DoubleClickHandler extends MouseAdapter {
  /**
   * Back-link.
   */
	private final JCommandToggleButton toggleButton;
  /**
   * Default action to trigger.
   */
	private final ActionHandler2 action;

	/**
	 * Creates a new {@code DoubleClickHandler}.
	 *
	 * @param toggleButton owning button
	 * @param action default action
	 */
  public DoubleClickHandler( JCommandToggleButton toggleButton, ActionHandler2 action) {
    super();
    this.toggleButton = toggleButton;
    this.action = action;
  }

  public void mouseClicked( MouseEvent e) {
    // This requires an enabled button, the left mouse button and a click count of exactly 2. A
    // triple click reports 3 and is ignored.
    if ( toggleButton.isEnabled() && SwingUtilities.isLeftMouseButton( e) &&
         e.getClickCount() == 2) {
      action.executeDefault();
    }
  }
}
