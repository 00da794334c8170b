/*
 * Calls the frame's switchTab whenever the tab strip reports a change of its selectedTabComponent
 * property; changes to other properties are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

@SuppressWarnings("serial")
class TabChangeListener implements PropertyChangeListener {
	TabChangeListener(UseCaseFrame aFrame) {
		this.frame = aFrame;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if ("selectedTabComponent".equals(evt.getPropertyName())) {
			this.frame.switchTab();
		}
	}

	final UseCaseFrame frame;
}
