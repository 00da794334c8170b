/*
 * Each DisplayState owns one Settings, which owns one FlowOptions group. All these holders are
 * final, so listeners added to a group stay with it for the life of the state. Only FlowOptions
 * fires events, through its own PropertyChangeSupport with itself as the source.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * How the diagrams of a project are displayed: its display settings, whose groups tell their
 * listeners about each change.
 */
public class DisplayState {
	private final Settings settings = new Settings();

	public Settings getSettings() {
		return settings;
	}

	/** The display settings, in groups. */
	public static class Settings {
		private final FlowOptions flowOptions = new FlowOptions();

		/** How flows are shown on process diagrams. */
		public FlowOptions getFlowOptions() {
			return flowOptions;
		}
	}

	/** How flows are shown: whether the in and out flows of sub-levels are shown beside their shapes. */
	public static class FlowOptions {
		public static final String SHOW_IN_OUT_FLOWS = "showInOutFlows";

		private final PropertyChangeSupport support = new PropertyChangeSupport(this);
		/**
		 * Starts true, so in and out flows show until a caller turns them off.
		 */
		private boolean showInOutFlows = true;

		public boolean isShowInOutFlows() {
			return showInOutFlows;
		}

		public void setShowInOutFlows(boolean showInOutFlows) {
			boolean old = this.showInOutFlows;
			this.showInOutFlows = showInOutFlows;
			// PropertyChangeSupport fires only when the old and new values differ, so setting the
			// same value again notifies nobody.
			support.firePropertyChange(SHOW_IN_OUT_FLOWS, old, showInOutFlows);
		}

		public void addPropertyChangeListener(PropertyChangeListener listener) {
			support.addPropertyChangeListener(listener);
		}

		public void removePropertyChangeListener(PropertyChangeListener listener) {
			support.removePropertyChangeListener(listener);
		}
	}
}
