/*
 * Exposes the display settings of a StateShape. These cover the visibility and height of the
 * action and internal transition compartments, deferrable event visibility and the region-name
 * setting. Every setter calls beforeModify, writes the value to the shape, then calls checkAccess
 * with the setter key. Every getter calls checkAccess with the getter key before reading.
 * SubmachineStateUIModelAdapter extends this class and inherits all of these accessors.
 */
package icons;

import com.vp.plugin.diagram.shape.IStateUIModel;

public class StateUIModelAdapter extends AbstractShapeUIModel implements
		IStateUIModel {

	/**
	 * the original UI model object
	 */
	protected final StateShape model;

	/**
	 * A subclass shape passes through here as well, so the argument only needs to be a StateShape.
	 */
	public StateUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StateShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	public void setActionCompartmentVisible(boolean actionCompartmentVisible) {
		beforeModify();
		model.setActionCompartmentVisible(actionCompartmentVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isActionCompartmentVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isActionCompartmentVisible();
	}

	/**
	 * Heights are plain ints passed straight through; zero or negative values are not rejected
	 * here.
	 */
	public void setActionCompartmentHeight(int actionCompartmentHeight) {
		beforeModify();
		model.setActionCompartmentHeight(actionCompartmentHeight);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getActionCompartmentHeight() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getActionCompartmentHeight();
	}

	/**
	 * Like the action height, this is stored as given with no bounds check.
	 */
	public void setInternalTransitionCompartmentHeight(
			int internalTransitionCompartmentHeight) {
		beforeModify();
		model.setInternalTransitionCompartmentHeight(internalTransitionCompartmentHeight);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getInternalTransitionCompartmentHeight() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getInternalTransitionCompartmentHeight();
	}

	public void setInternalTransitionCompartmentVisible(
			boolean internalTransitionCompartmentVisible) {
		beforeModify();
		model.setInternalTransitionCompartmentVisible(internalTransitionCompartmentVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isInternalTransitionCompartmentVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isInternalTransitionCompartmentVisible();
	}

	public void setDeferrableEventVisible(boolean deferrableEventVisible) {
		beforeModify();
		model.setDeferrableEventVisible(deferrableEventVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isDeferrableEventVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isDeferrableEventVisible();
	}

	/**
	 * The region-name setting is an int rather than a boolean and is passed through unchanged.
	 */
	public void setShowRegionName(int showRegionName) {
		beforeModify();
		model.setShowRegionName(showRegionName);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getShowRegionName() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getShowRegionName();
	}
}
