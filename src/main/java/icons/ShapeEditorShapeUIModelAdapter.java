/*
 * Exposes the object id, the object type and the not-use-visible-bounds flag of a
 * ShapeEditorShape. Each setter calls beforeModify, writes through to the shape, then calls
 * checkAccess with the setter key. Each getter calls checkAccess with the getter key and then
 * reads.
 */
package icons;

import com.vp.plugin.diagram.shape.IShapeEditorShapeUIModel;

public class ShapeEditorShapeUIModelAdapter extends AbstractShapeUIModel
		implements IShapeEditorShapeUIModel {

	/**
	 * the original UI model object
	 */
	protected final ShapeEditorShape model;

	public ShapeEditorShapeUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (ShapeEditorShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * The id is stored exactly as given; no range or duplicate check happens in this adapter.
	 */
	public void setObjectId(int objectId) {
		beforeModify();
		model.setObjectId(objectId);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getObjectId() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getObjectId();
	}

	/**
	 * The type is a raw int passed through unchanged.
	 */
	public void setObjectType(int objectType) {
		beforeModify();
		model.setObjectType(objectType);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getObjectType() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getObjectType();
	}

	/**
	 * The flag is named in the negative, so true here corresponds to not using the visible bounds.
	 */
	public void setNotUseVisibleBounds(boolean notUseVisibleBounds) {
		beforeModify();
		model.setNotUseVisibleBounds(notUseVisibleBounds);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isNotUseVisibleBounds() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isNotUseVisibleBounds();
	}

}
