/*
 * Exposes the top, left, bottom and right values of an SETextShape. Each setter calls
 * beforeModify, writes the value to the shape, then calls checkAccess with the setter key. Each
 * getter calls checkAccess with the getter key before reading.
 */
package icons;

import com.vp.plugin.diagram.shape.ISETextUIModel;

public class SETextUIModelAdapter extends AbstractUIModelAdapter implements
		ISETextUIModel {

	/**
	 * the original UI model object
	 */
	protected final SETextShape model;

	/**
	 * Throws ClassCastException unless given an SETextShape.
	 */
	public SETextUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SETextShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	public void setTop(double top) {
		// beforeModify runs before the shape changes, matching the order used by every setter
		// here.
		beforeModify();
		model.setTop(top);
		model.checkAccess("6UdFrPl2Dg");
	}

	public double getTop() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getTop();
	}

	public void setLeft(double left) {
		beforeModify();
		model.setLeft(left);
		model.checkAccess("6UdFrPl2Dg");
	}

	public double getLeft() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getLeft();
	}

	public void setBottom(double bottom) {
		beforeModify();
		model.setBottom(bottom);
		model.checkAccess("6UdFrPl2Dg");
	}

	public double getBottom() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getBottom();
	}

	public void setRight(double right) {
		beforeModify();
		model.setRight(right);
		model.checkAccess("6UdFrPl2Dg");
	}

	public double getRight() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getRight();
	}

}
