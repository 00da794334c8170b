/*
 * Adapts a State2Shape on top of the shared State2 adapter base. It adds the region orientation
 * and region-name settings and reports image-display support from the shape. Setters call
 * beforeModify, write, then call checkAccess with the setter key. Getters call checkAccess with
 * the getter key first.
 */
package icons;

import com.vp.plugin.diagram.shape.IState2UIModel;

public class State2UIModelAdapter extends AbstractState2UIModelAdapter
		implements IState2UIModel {

	/**
	 * the original UI model object
	 */
	protected final State2Shape model;

	public State2UIModelAdapter(ComponentState model) {
		super(model);
		this.model = (State2Shape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Answers from the shape rather than the base adapter, after a checkAccess call.
	 */
	@Override
	public boolean isSupportDisplayImage() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}

	/**
	 * Orientation is a raw int passed through with no validation here.
	 */
	public void setRegionOrientation(int regionOrientation) {
		beforeModify();
		model.setRegionOrientation(regionOrientation);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getRegionOrientation() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getRegionOrientation();
	}

	/**
	 * Though named like a flag, the region-name setting is an int and is stored unchanged.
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
