/*
 * The registered editors form the set whose rows are tracked. focusChanged clears the losing row's
 * modes and refreshes the gaining row.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the focus of the flow editors of a scenario panel in step: the row that loses the focus
 * leaves its select or edit mode, and the row that gains it is read again from its model element
 * when that element is (still) in the repository.
 */
class FocusManager {
	private final ModelRepository repository;
	private final List<EditablePanel> editors = new ArrayList<EditablePanel>();
	private ControlPanel focused;

	FocusManager(ModelRepository repository) {
		this.repository = repository;
	}

	void register(EditablePanel editor) {
		if (editor != null && !editors.contains(editor)) {
			editors.add(editor);
		}
	}

	/** Forgets the editors and the focused row. */
	void reset() {
		editors.clear();
		focused = null;
	}

	void focusChanged(ControlPanel lost, ControlPanel gained) {
		// Nothing is reset when the focus returns to the same row.
		if (lost != null && lost != gained) {
			if (lost.isModeActive()) {
				lost.resetMode();
			}
			if (lost.isSecondaryActive()) {
				lost.resetSecondary();
			}
		}
		// A row in an unregistered editor clears the tracked row.
		focused = gained != null && editors.contains(gained.panelOwner) ? gained : null;
		// A row whose element is no longer in the repository is not refreshed from its stale
		// model.
		if (focused != null && focused.model != null && repository != null && repository.findElementById(focused.model.getId()) != null) {
			focused.refreshFromModel();
		}
	}
}
