/*
 * Wraps the show table record editor flag of UserPreferences with change notification: the setter
 * writes the preference and then fires SHOW_TABLE_RECORD_EDITOR with the old and new values.
 * Changes made directly on UserPreferences do not reach these listeners.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Whether the table record editor is shown below entity diagrams (kept in the user's
 * preferences). Listeners hear "ShowTableRecordEditor" from this object when it changes.
 */
public class RecordEditorSettings {

	public static final String SHOW_TABLE_RECORD_EDITOR = "ShowTableRecordEditor";

	private final UserPreferences preferences;

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public RecordEditorSettings(UserPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean isShowTableRecordEditor() {
		return preferences.isShowTableRecordEditor();
	}

	public void setShowTableRecordEditor(boolean show) {
		// Read before writing, so the event carries the previous value.
		boolean old = isShowTableRecordEditor();
		preferences.setShowTableRecordEditor(show);
		// PropertyChangeSupport fires nothing when the old and new values are equal, so setting
		// the same value is silent.
		changeSupport.firePropertyChange(SHOW_TABLE_RECORD_EDITOR, old, show);
	}

	public void addListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
