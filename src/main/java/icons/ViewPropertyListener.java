package icons;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Property change listener processing the dock actions of a container.
 */
class ViewPropertyListener implements PropertyChangeListener {

	/** Container processing the dock actions */
	final DockContainer target;

	//---------------------------------------------------------------------
	// 	Package private constructors
	//---------------------------------------------------------------------

	/**
	 * Default constructor.
	 *
	 * @param target container processing the dock actions
	 */
	ViewPropertyListener(final DockContainer target) {
		// One listener serves one container; every dock action it receives is applied to that
		// container.
		this.target = target;
	}

	//---------------------------------------------------------------------
	// 	Public methods
	//---------------------------------------------------------------------

	/**
	 * Process property change event.
	 *
	 * @param event property change event
	 */
	public void propertyChange(final PropertyChangeEvent event) {

		// Process button type
		final String propertyName = event.getPropertyName();
		// Names must match those fired by HideActionListener and FloatActionListener. Any other
		// property name changes nothing, but the view is still refreshed below, since refresh runs
		// after every event. For the floating action, the new value must be a Component.
		if ("ACTION_HIDE".equals(propertyName)) {

			// Close action
			DockContainer.onHideAction(this.target);
		} else if ("ACTION_EMBEDDED".equals(propertyName)) {

			// Unfloat action
			DockContainer.onEmbeddedAction(this.target);
		} else if ("ACTION_FLOATING".equals(propertyName)) {

			// Float action
			DockContainer.onFloatingAction(this.target, (Component) event.getNewValue());
		}

		// Refresh view
		this.target.refresh();
	}
}
