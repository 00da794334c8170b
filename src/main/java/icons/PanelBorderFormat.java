/*
 * Holds a panel element's border flag and corner radius, starting from the public defaults. Each
 * setter records an undo that captures the current value, then stores the new value and fires a
 * change on the element under the PanelProperties key.
 */
package icons;

/**
 * The colour format of a panel with its border: whether it has one and the radius of its
 * corners. Each change records an entry in the change set that puts the old value back.
 */
public class PanelBorderFormat extends FormatColors {

	public static final boolean DEFAULT_HAS_BORDER = true;

	public static final int DEFAULT_ROUND_CORNER = 0;

	private boolean hasBorder = DEFAULT_HAS_BORDER;

	private int roundCorner = DEFAULT_ROUND_CORNER;

	public PanelBorderFormat(ComponentNode element) {
		super(element);
	}

	public void setHasBorder(boolean value, ChangeSet changeSet) {
		// The undo is built before the field changes, so it captures the value being replaced.
		changeSet.addUndo(new HasBorderUndo(this));
		hasBorder = value;
		getElement().firePropertyChange(PanelProperties.PROP_HAS_BORDER);
	}

	public boolean isHasBorder() {
		return hasBorder;
	}

	public void setRoundCorner(int value, ChangeSet changeSet) {
		changeSet.addUndo(new RoundCornerUndo(this));
		roundCorner = value;
		getElement().firePropertyChange(PanelProperties.PROP_ROUND_CORNER);
	}

	public int getRoundCorner() {
		return roundCorner;
	}

	/** Keeps hasBorder from before a change; applying it swaps the value back. */
	private static final class HasBorderUndo extends UndoAction {
		private final PanelBorderFormat target;
		private boolean value;

		HasBorderUndo(PanelBorderFormat target) {
			super(target);
			this.target = target;
			this.value = target.isHasBorder();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Swap: the kept value goes back through the setter, which records a fresh undo in the
			// given change set, and the current value is kept for the next apply. Example: true
			// set to false; applying sets true and keeps false.
			boolean kept = value;
			value = target.isHasBorder();
			target.setHasBorder(kept, changeSet);
		}
	}

	/** Keeps roundCorner from before a change; applying it swaps the value back. */
	private static final class RoundCornerUndo extends UndoAction {
		private final PanelBorderFormat target;
		private int value;

		RoundCornerUndo(PanelBorderFormat target) {
			super(target);
			this.target = target;
			this.value = target.getRoundCorner();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Same swap as HasBorderUndo, for the radius.
			int kept = value;
			value = target.getRoundCorner();
			target.setRoundCorner(kept, changeSet);
		}
	}
}
