/*
 * Process-wide singleton that holds one mutable list of items chosen for export. getSelection
 * returns the live field, so callers add to and clear that same list directly.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The items picked for the next export, shared by the export dialogs (cleared before each, see
 * EditorBridge.exportElements).
 */
public final class ExportSelection {

	private static final ExportSelection INSTANCE = new ExportSelection();

	private final List<Object> selection = new ArrayList<Object>();

	private ExportSelection() {
	}

	public static ExportSelection getInstance() {
		return INSTANCE;
	}

	public List<Object> getSelection() {
		return selection;
	}
}
