/*
 * Lets the user delete stereotypes of a repository. It collects the stereotypes that aren't
 * deleted, labels each as used or unused, sorts them and shows them in a modal
 * DeleteStereotypesDialog. When the user confirms, it deletes the entries still selected and
 * returns how many it deleted.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Manages the stereotypes of a project: lists them for deletion in a
 * {@link DeleteStereotypesDialog} and deletes the ones the user keeps selected. Stereotypes that
 * no element uses come first.
 */
public class StereotypeManager {

	private final ModelRepository repository;

	public StereotypeManager(ModelRepository repository) {
		this.repository = repository;
	}

	public ModelRepository getRepository() {
		return repository;
	}

	/** The stereotypes of the project, unused ones first, each by name. */
	SelectableStereotype[] collectStereotypes() {
		List<SelectableStereotype> items = new ArrayList<SelectableStereotype>();
		Messages messages = Messages.getInstance();
		for (ModelElement element : repository.getElementsOfType("Stereotype")) {
			if (element instanceof Stereotype && !element.isDeleted()) {
				// A stereotype counts as used when anything at all references it.
				boolean used = element.referencedByIterator().hasNext();
				// Group 0 marks unused stereotypes and 1 used ones, and the comparator orders by
				// it so that unused ones come first.
				items.add(new SelectableStereotype(used ? 1 : 0, (Stereotype) element,
						used ? messages.get("Used") : messages.get("Unused")));
			}
		}
		SelectableStereotype[] result = items.toArray(new SelectableStereotype[items.size()]);
		Arrays.sort(result, new SelectableStereotypeComparator(this));
		return result;
	}

	/**
	 * Shows the stereotypes for deletion and deletes the selected ones when the user confirms.
	 * Returns the number deleted.
	 */
	public int deleteStereotypes() {
		SelectableStereotype[] items = collectStereotypes();
		DeleteStereotypesDialog dialog = new DeleteStereotypesDialog(this, items);
		dialog.setDialogModal(true);
		// Closing the window without a button counts as Cancel.
		dialog.setInitialResult(2);
		dialog.display();
		// Only result 0 goes on to deletion; Cancel, closing the window or any other result
		// returns 0.
		if (dialog.getResult() != 0) {
			return 0;
		}
		int deleted = 0;
		for (SelectableStereotype item : items) {
			// Only entries still selected count, and a stereotype already deleted by then is
			// neither deleted again nor counted.
			if (item.isSelected() && !item.getStereotype().isDeleted()) {
				item.getStereotype().delete(this);
				deleted++;
			}
		}
		return deleted;
	}
}
