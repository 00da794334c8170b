package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Action that toggles another.
 */
class ToggleAction extends AbstractAction {
	/**
	 * What we toggle.
	 */
  private final ActionHandler2 action;

	/**
	 * Creates a new {@code ToggleAction}.
	 *
	 * @param action the action to toggle if it is a {@code ValueSource}, otherwise to execute
	 */
  public ToggleAction( ActionHandler2 action) {
    this.action = action;
  }

  /**
   * Toggles the value if it is a boolean; actions that are no value source are simply executed.
   */
  public void actionPerformed( ActionEvent e) {
    // A disabled action does nothing.
    if ( action.isEnabled()) {
		// Inspect the current state
      if ( action instanceof ValueSource) {
        ValueSource source = (ValueSource) action;
        Object currState = source.getValue();
        // A value source holding a non-Boolean, including null, is left unchanged and is not
        // executed.
        if ( currState instanceof Boolean) {
          source.setValue( Boolean.valueOf( ! ( (Boolean) currState).booleanValue()));
        }
      }
      else {
        action.execute();
      }
    }
  }

  /**
   * The button showing the toggle (see getComponent).
   */
  private AbstractButton button;

  public void setButton( AbstractButton button) {
    this.button = button;
  }

  /** The button showing the toggle, or null. */
  public JComponent getComponent() {
    return button;
  }
}
