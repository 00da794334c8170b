/*
 * Maps edit-part handles to views of its editor and drives the editor's selection model. The views
 * it selects are tracked in held, so releaseAll can undo just those. getSelection, by contrast,
 * reports everything the editor has selected.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Selects the edit parts of a diagram editor on behalf of its controller: selecting a part
 * selects its view in the editor, releasing it unselects the view again.
 */
public class EditPartSelectionManager {

	private final DiagramEditor editor;
	/**
	 * Views selected through this manager, each held once, in the order first selected.
	 */
	private final List<ComponentState> held = new ArrayList<ComponentState>();

	public EditPartSelectionManager(DiagramEditor editor) {
		this.editor = editor;
	}

	/**
	 * Selects the view of the handle's part; unless extend is set, the views selected before are
	 * unselected. Parts that are not views of the editor are left alone.
	 */
	public void select(EditPartHandle handle, boolean extend) {
		ComponentState view = viewOf(handle.getPart());
		if (view != null) {
			editor.getSelectionModel().select(new ComponentState[] { view }, extend, true);
			// A view selected twice is still held only once.
			if (!held.contains(view)) {
				held.add(view);
			}
		}
	}

	/** Lets go of the part: its view is no longer selected. */
	public void release(ColumnType part) {
		ComponentState view = viewOf(part);
		if (view != null) {
			// The view is deselected even if it was never held, for instance when someone else
			// selected it.
			held.remove(view);
			editor.getSelectionModel().deselect(view);
		}
	}

	/**
	 * What is selected in the editor (whoever selected it), in selection order: for each selected
	 * view the model element it shows, or the view itself when it shows none.
	 */
	public Vector getSelection() {
		Vector result = new Vector();
		for (Object selected : editor.getSelectionModel().getSelectedObjects()) {
			// Every selected object is cast to ComponentState, so anything else in the selection
			// would throw ClassCastException.
			ModelElement element = ((ComponentState) selected).getMetaModelElement();
			result.add(element != null ? element : selected);
		}
		return result;
	}

	/** Lets go of every part selected through this manager. */
	public void releaseAll() {
		// Loops over a copy of held, because each view is removed from the list along the way.
		for (ComponentState view : held.toArray(new ComponentState[held.size()])) {
			held.remove(view);
			editor.getSelectionModel().deselect(view);
		}
	}

	private ComponentState viewOf(ColumnType part) {
		// Only handles that are view parts on this editor's own canvas map to a view. All others
		// give null and are left alone by the callers.
		if (part instanceof ViewPartHandle && ((ViewPartHandle) part).getCanvas() == editor.getCanvas()) {
			return ((ViewPartHandle) part).getView();
		}
		return null;
	}
}
