/*
 * Holds the display options of a state shape: whether the action compartment, the internal
 * transition compartment and deferrable events are shown, the two compartment heights, and a
 * showRegionName value. Each setter compares with the current value and calls markModified only on
 * a real change, so setting the same value leaves the shape unmodified. All options start false or
 * zero.
 */
package icons;

/**
 * The state shape (type "State"), with its display options.
 */
public class StateShape extends ClassFigure {
	private boolean actionCompartmentVisible;
	private int actionCompartmentHeight;
	private int internalTransitionCompartmentHeight;
	private boolean internalTransitionCompartmentVisible;
	private boolean deferrableEventVisible;
	/**
	 * An int rather than a flag; any value is stored as given.
	 */
	private int showRegionName;

	public StateShape() {
		super("State");
	}

	/** A state shape of a more specific type. */
	protected StateShape(String shapeType) {
		// Lets subclasses pass another shape type to ClassFigure while keeping these options.
		super(shapeType);
	}

	public boolean isActionCompartmentVisible() {
		return actionCompartmentVisible;
	}

	public void setActionCompartmentVisible(boolean actionCompartmentVisible) {
		if (this.actionCompartmentVisible != actionCompartmentVisible) {
			this.actionCompartmentVisible = actionCompartmentVisible;
			markModified();
		}
	}

	public int getActionCompartmentHeight() {
		return actionCompartmentHeight;
	}

	/**
	 * Heights are stored as given, with no range check, negative values included.
	 */
	public void setActionCompartmentHeight(int actionCompartmentHeight) {
		if (this.actionCompartmentHeight != actionCompartmentHeight) {
			this.actionCompartmentHeight = actionCompartmentHeight;
			markModified();
		}
	}

	public int getInternalTransitionCompartmentHeight() {
		return internalTransitionCompartmentHeight;
	}

	public void setInternalTransitionCompartmentHeight(int internalTransitionCompartmentHeight) {
		if (this.internalTransitionCompartmentHeight != internalTransitionCompartmentHeight) {
			this.internalTransitionCompartmentHeight = internalTransitionCompartmentHeight;
			markModified();
		}
	}

	public boolean isInternalTransitionCompartmentVisible() {
		return internalTransitionCompartmentVisible;
	}

	public void setInternalTransitionCompartmentVisible(boolean internalTransitionCompartmentVisible) {
		if (this.internalTransitionCompartmentVisible != internalTransitionCompartmentVisible) {
			this.internalTransitionCompartmentVisible = internalTransitionCompartmentVisible;
			markModified();
		}
	}

	public boolean isDeferrableEventVisible() {
		return deferrableEventVisible;
	}

	public void setDeferrableEventVisible(boolean deferrableEventVisible) {
		if (this.deferrableEventVisible != deferrableEventVisible) {
			this.deferrableEventVisible = deferrableEventVisible;
			markModified();
		}
	}

	public int getShowRegionName() {
		return showRegionName;
	}

	public void setShowRegionName(int showRegionName) {
		if (this.showRegionName != showRegionName) {
			this.showRegionName = showRegionName;
			markModified();
		}
	}
}
