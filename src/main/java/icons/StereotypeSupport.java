/*
 * Orders stereotype names for menus and guards the removal of a stereotype. buildChoices sorts on
 * three keys in turn: the repository tracker's use count for the model type (higher first), the
 * position in StereotypeLog's recent list, then the caller's comparator. It also flags whether
 * that order differs from the comparator-only order. confirmApply scans the element's tagged
 * values and asks the user only when a non-empty value of the stereotype would be lost.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Rules of the stereotype menus: which offered stereotypes come first, and confirming the removal
 * of a stereotype whose tagged values would be lost.
 */
public final class StereotypeSupport {

	private StereotypeSupport() {
	}

	/**
	 * Orders the names so the ones in use come first: those applied most often in the repository,
	 * then those applied lately in the application, then the rest in the comparator's order. The
	 * choices need sorting again for display when any name was moved ahead.
	 */
	public static StereotypeChoices buildChoices(List names, final String modelType, ModelRepository repository, final Comparator comparator) {
		// Without a repository every count is 0, so only recency and the comparator decide.
		final StereotypeTracker tracker = repository == null ? null : repository.getTracker();
		final List<String> recent = StereotypeLog.INSTANCE.getRecent(modelType);
		ArrayList items = new ArrayList(names);
		Collections.sort(items, new Comparator() {
			public int compare(Object a, Object b) {
				int countA = tracker == null ? 0 : tracker.getUseCount(modelType, (String) a);
				int countB = tracker == null ? 0 : tracker.getUseCount(modelType, (String) b);
				if (countA != countB) {
					// Higher counts first: counts of 5 for a and 2 for b give 2 - 5 = -3, so a
					// sorts before b.
					return countB - countA;
				}
				int rankA = rank(recent, a);
				int rankB = rank(recent, b);
				if (rankA != rankB) {
					// A name missing from the recent list ranks Integer.MAX_VALUE, so recent names
					// come first, in the list's order. Comparing with < avoids the overflow that
					// subtracting MAX_VALUE would cause.
					return rankA < rankB ? -1 : 1;
				}
				return comparator.compare(a, b);
			}
		});
		// With an alphabetical comparator, names a, b, c and b used three times, items is [b, a,
		// c] while sorted is [a, b, c], so the flag is true.
		ArrayList sorted = new ArrayList(names);
		Collections.sort(sorted, comparator);
		return new StereotypeChoices(items, !items.equals(sorted));
	}

	/** The place of the name among the names applied lately; after all of them when it is not one. */
	private static int rank(List<String> recent, Object name) {
		int index = recent.indexOf(name);
		return index < 0 ? Integer.MAX_VALUE : index;
	}

	/**
	 * Asks before removing a stereotype whose tagged values on the element hold a value; true
	 * when there are none or the user agrees.
	 */
	public static boolean confirmApply(ModelElement2 element, String stereotype, Component parent) {
		boolean hasValues = false;
		Iterator containers = element.childIterator("TaggedValueContainer");
		// Both loops stop at the first value found; a null iterator counts as having no children.
		while (!hasValues && containers != null && containers.hasNext()) {
			Iterator values = ((ModelElement2) containers.next()).childIterator("TaggedValue");
			while (!hasValues && values != null && values.hasNext()) {
				Object value = values.next();
				if (value instanceof TaggedValue) {
					TaggedValue taggedValue = (TaggedValue) value;
					Stereotype owner = taggedValue.getStereotype();
					String text = taggedValue.getValue();
					// A null or empty text holds nothing to lose, so it does not count.
					hasValues = owner != null && stereotype.equals(owner.getName()) && text != null && text.length() > 0;
				}
			}
		}
		if (!hasValues) {
			return true;
		}
		Messages messages = Messages.getInstance();
		String message = messages.translate("The tagged values of the stereotype will be lost. Remove the stereotype?");
		// Only the Yes button approves; No or closing the dialog returns false.
		return JOptionPane.showConfirmDialog(parent, message, messages.translate("Stereotypes"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}
}
