/*
 * Holds one shared Actions object behind a lazily created singleton. applyFlags writes the five
 * display flags, matched by position, onto every view it is given, and then marks the diagram
 * dirty if it is a DiagramElement3.
 */
package icons;

/**
 * Actions on the view states of owner nodes. The display flags are the five boolean view
 * properties of {@link #FLAG_KEYS}, set together for a set of views.
 */
public class SubjectActions {
	/** The keys of the display flags, in the order applyFlags takes them. */
	public static final String[] FLAG_KEYS = { "displayFlag1", "displayFlag2", "displayFlag3", "displayFlag4", "displayFlag5" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private static SubjectActions instance;

	private final Actions actions = new Actions();

	/**
	 * Synchronized so that two threads calling at first use cannot each create an instance.
	 */
	public static synchronized SubjectActions getInstance() {
		if (instance == null) {
			instance = new SubjectActions();
		}
		return instance;
	}

	public Actions getActions() {
		return actions;
	}

	public static class Actions {
		/** Sets the five display flags on each view and marks the diagram changed. */
		public void applyFlags(OwnerSubject[] subjects, OwnerDiagram diagram, boolean f1, boolean f2, boolean f3,
				boolean f4, boolean f5) {
			// values[i] pairs with FLAG_KEYS[i], so f1 goes to displayFlag1 and f5 to
			// displayFlag5. Both arrays must keep five entries in the same order.
			boolean[] values = { f1, f2, f3, f4, f5 };
			for (OwnerSubject subject : subjects) {
				for (int i = 0; i < FLAG_KEYS.length; i++) {
					subject.setBooleanProperty(FLAG_KEYS[i], values[i]);
				}
			}
			// A diagram of any other type is not marked.
			if (diagram instanceof DiagramElement3) {
				((DiagramElement3) diagram).markDirty();
			}
		}
	}
}
