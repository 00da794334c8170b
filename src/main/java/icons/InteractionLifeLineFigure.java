/*
 * Lifeline figure state holding two flags and one anchor object that it creates itself and never
 * replaces. Both setters mark the figure dirty only when the flag really changes.
 */
package icons;

/**
 * The figure of an interaction lifeline. A fixed lifeline keeps its size; its anchor is the point
 * where links meet it, placed automatically while the lifeline is anchored and otherwise where it
 * was put.
 */
public class InteractionLifeLineFigure extends ComponentState {

	/** The point of a lifeline where links meet it. */
	public static class Anchor extends ComponentState {
		public Anchor() {
			super("InteractionLifeLineAnchor");
		}
	}

	/**
	 * Final and made with the figure, so getAnchor always returns the same object.
	 */
	private final Anchor anchor = new Anchor();
	private boolean fixed;
	/**
	 * A new lifeline starts not fixed and anchored.
	 */
	private boolean anchored = true;

	public InteractionLifeLineFigure() {
		super("InteractionLifeLine");
	}

	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		if (this.fixed != fixed) {
			this.fixed = fixed;
			setDirty(true);
		}
	}

	/** Whether the anchor is placed automatically (true) or stays where it was put. */
	public boolean isAnchored() {
		return anchored;
	}

	public void setAnchored(boolean anchored) {
		if (this.anchored != anchored) {
			this.anchored = anchored;
			setDirty(true);
		}
	}

	public Anchor getAnchor() {
		return anchor;
	}
}
