package icons;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Button that reasons on when to enable and disable itself in response to the state of another action.
 */
class DependentButton extends JCommandButton implements Detachable, Refreshable {
  /**
   * The action we derive our sensitivity from.
   */
  private final ActionHandler2 action;

	/**
	 * Creates a new {@code DependentButton}.
	 *
	 * @param text button text
	 * @param icon button icon
	 * @param action action we're modelling, for sensitivity in particular
	 */
  public DependentButton( String text, ResizableIcon icon, ActionHandler2 action) {
    super( text, icon);
    this.action = action;
    // Takes the action's state once now. The observer registered next keeps the button in step
    // through refresh.
    setEnabled( this.action.isEnabled());
    this.action.addObserver( this);
  }

  /** {@inheritDoc} */
  public void refresh() {
    setEnabled( action.isEnabled());
  }

  /**
   * Stops any hooking up to facilitate garbage collection.
   */
  public void detach() {
    // Counterpart to the addObserver call in the constructor. It stops refresh calls from reaching
    // this button.
    action.removeObserver( this);
  }
}
