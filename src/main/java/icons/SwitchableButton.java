package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Command button whose listener we can switch/configure.
 */
class SwitchableButton extends JCommandButton {
  private ActionBinding listener;

	/**
	 * Creates a new {@code SwitchableButton}.
	 *
	 * @param title button title
	 * @param icon icon
	 */
  public SwitchableButton( String title, ResizableIcon icon) {
    super( title, icon);
  }

  /**
   * Replaces the currently active listener with the specified successor.
   *
   * @param newListener
   */
  public void setListener( ActionBinding newListener) {
    // Setting the same listener again does nothing, so it is never registered twice. Passing null
    // just removes the current listener.
    if ( listener != newListener) {
      if ( listener != null) {
        removeActionListener( listener);
      }
      listener = newListener;
      if ( listener != null) {
        addActionListener( listener);
      }
    }
  }
}
