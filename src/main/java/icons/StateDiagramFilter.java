/*
 * Carries a filter's optional state restriction and a slot for pointer bounds recorded while
 * drawing. isStateOnly holds only for a StateDiagramFilter whose state is non-null.
 */
package icons;

/**
 * Restricts a wireframe diagram to one of its states (the screen shown).
 */
public class StateDiagramFilter extends DiagramFilter {
	/**
	 * Null means no restriction, so isStateOnly returns false for such a filter.
	 */
	private ComponentFactory2 state;
	private PointerBounds pointerBounds;

	public StateDiagramFilter() {
	}

	public StateDiagramFilter(ComponentFactory2 state) {
		this.state = state;
	}

	/** A copy of the other filter (its state too, when it is a state filter). */
	public StateDiagramFilter(DiagramFilter other) {
		// Only the base filter's settings and the state are copied; the pointer bounds of the
		// other filter are not.
		super(other);
		if (other instanceof StateDiagramFilter) {
			this.state = ((StateDiagramFilter) other).state;
		}
	}

	public ComponentFactory2 getState() {
		return state;
	}

	public void setState(ComponentFactory2 state) {
		this.state = state;
	}

	/** Where the state lies in the view, recorded while drawing when set (null: not recorded). */
	public PointerBounds getPointerBounds() {
		return pointerBounds;
	}

	public void setPointerBounds(PointerBounds pointerBounds) {
		this.pointerBounds = pointerBounds;
	}

	/** Whether the filter restricts the diagram to a state. */
	public static boolean isStateOnly(DiagramFilter filter) {
		return filter instanceof StateDiagramFilter && ((StateDiagramFilter) filter).getState() != null;
	}
}
