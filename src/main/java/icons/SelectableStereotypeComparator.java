package icons;

import java.util.Comparator;

/** Comparator used to sort stereotypes */
class SelectableStereotypeComparator implements Comparator {
	final StereotypeManager controller;

	/**
	 * Default constructor.
	 * 
	 * @param controller controller using that comparator
	 */
	SelectableStereotypeComparator(StereotypeManager controller) {
		this.controller = controller;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		SelectableStereotype stereotype0 = (SelectableStereotype) o1;
		SelectableStereotype stereotype1 = (SelectableStereotype) o2;

		// A lower order sorts first. Equal orders fall back to nickname, ignoring case.
		int result = stereotype0.getOrder()- stereotype1.getOrder();
		if (result == 0) {
			// Both stereotypes must have a non-null nickname.
			result = stereotype0.getStereotype().getNickname().compareToIgnoreCase(stereotype1.getStereotype().getNickname());
		}
		return result;
	}
}
