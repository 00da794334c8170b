/*
 * Wraps the display level stored in UserPreferences, clamping writes to 0 to 100. It fires a
 * change event through its own PropertyChangeSupport, so listeners registered here are told.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The model quality checker's display level: the lowest score of the problems it shows (100
 * excellent, 75 good, 50 fair, 30 poor, below that bad), kept in the user's preferences.
 * Listeners hear "ModelQualityIndicatorDisplayLevel" from this object when it changes.
 */
public class QualityChecker {

	public static final String DISPLAY_LEVEL = "ModelQualityIndicatorDisplayLevel";

	private final UserPreferences preferences;

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public QualityChecker(UserPreferences preferences) {
		this.preferences = preferences;
	}

	/** The display level, 0 to 100. */
	public int getScore() {
		return preferences.getQualityDisplayLevel();
	}

	public void setScore(int score) {
		// For example, 120 is stored as 100 and -5 as 0. No event is sent when the stored value is
		// unchanged, since PropertyChangeSupport drops equal old and new values.
		int value = Math.max(0, Math.min(100, score));
		int old = getScore();
		preferences.setQualityDisplayLevel(value);
		changeSupport.firePropertyChange(DISPLAY_LEVEL, old, value);
	}

	public void addListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
