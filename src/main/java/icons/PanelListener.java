/*
 * Declares callbacks for control rows added to or removed from an editable panel, plus a query on
 * whether the listener confirms deletes.
 */
package icons;

/**
 * Hears the control panels (rows) added to and removed from an {@link EditablePanel}, and tells
 * whether it asks the user itself before a control is deleted.
 */
public interface PanelListener {

	/** Whether this listener confirms deletes itself, so that the control does not ask again. */
	boolean confirmsDelete();

	void panelAdded(ControlPanel panel);

	void panelRemoved(ControlPanel panel);
}
