/*
 * Holds the two show or hide switches for the panels under business process diagrams but keeps no
 * state of its own. Every getter reads the user preferences, and every setter writes them and then
 * fires a property change so that views can follow. The preferences object passed in owns the
 * values, and this class only adds change notification on top of it.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Whether the procedure editor and the animation panel are shown below business process
 * diagrams (kept in the user's preferences). Listeners hear "ShowBPProcedureEditor" and
 * "ShowAnimacianPanel" from this object when they change.
 */
public class ProcedureEditor {

	public static final String SHOW_PROCEDURE_EDITOR = "ShowBPProcedureEditor";

	public static final String SHOW_ANIMATION_PANEL = "ShowAnimacianPanel";

	private final UserPreferences preferences;

	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	public ProcedureEditor(UserPreferences preferences) {
		this.preferences = preferences;
	}

	public boolean isProcedureEditorShown() {
		return preferences.isProcedureEditorShown();
	}

	public void setProcedureEditorShown(boolean shown) {
		// The old value is read before the preference is written, so the event carries the real
		// before and after pair; when both are equal PropertyChangeSupport fires no event.
		boolean old = isProcedureEditorShown();
		preferences.setProcedureEditorShown(shown);
		changeSupport.firePropertyChange(SHOW_PROCEDURE_EDITOR, old, shown);
	}

	public boolean isAnimationPanelShown() {
		return preferences.isAnimationPanelShown();
	}

	public void setAnimationPanelShown(boolean shown) {
		// Same read, write and fire order as the editor switch, for the same reason.
		boolean old = isAnimationPanelShown();
		preferences.setAnimationPanelShown(shown);
		changeSupport.firePropertyChange(SHOW_ANIMATION_PANEL, old, shown);
	}

	public void addModelChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removeModelChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
