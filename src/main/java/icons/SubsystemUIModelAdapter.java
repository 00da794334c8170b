/*
 * Adapts a SubsystemShape on the subsystem base. It exposes the visibility of the specification
 * and realization elements and captions, the operation area height, specificatonElemWidth, the
 * visibility style and the fit-to-operations flag. It also reports image-display support from the
 * shape. Each setter calls beforeModify, writes through, then calls checkAccess with the setter
 * key. Each getter calls checkAccess with the getter key before reading.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubsystemUIModel;

public class SubsystemUIModelAdapter extends AbstractSubsystemUIModelAdapter
		implements ISubsystemUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubsystemShape model;

	/**
	 * Throws ClassCastException unless given a SubsystemShape.
	 */
	public SubsystemUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubsystemShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Overrides the base adapter's answer with the shape's own, after a checkAccess call.
	 */
	@Override
	public boolean isSupportDisplayImage() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}

	/**
	 * Element and caption visibility for specification and realization are four independent flags;
	 * setting one does not change the others.
	 */
	public void setSpecificationElementsVisible(
			boolean specificationElementsVisible) {
		beforeModify();
		model.setSpecificationElementsVisible(specificationElementsVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isSpecificationElementsVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSpecificationElementsVisible();
	}

	public void setRealizationElementsVisible(
			boolean realizationElementsVisible) {
		beforeModify();
		model.setRealizationElementsVisible(realizationElementsVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isRealizationElementsVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isRealizationElementsVisible();
	}

	public void setSpecificationCaptionVisible(
			boolean specificationCaptionVisible) {
		beforeModify();
		model.setSpecificationCaptionVisible(specificationCaptionVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isSpecificationCaptionVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSpecificationCaptionVisible();
	}

	public void setRealizationCaptionVisible(boolean realizationCaptionVisible) {
		beforeModify();
		model.setRealizationCaptionVisible(realizationCaptionVisible);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isRealizationCaptionVisible() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isRealizationCaptionVisible();
	}

	/**
	 * The height is a raw int stored as given, with no check for zero or negative values.
	 */
	public void setOperationAreaHeight(int operationAreaHeight) {
		beforeModify();
		model.setOperationAreaHeight(operationAreaHeight);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getOperationAreaHeight() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getOperationAreaHeight();
	}

	/**
	 * Width is stored as given under the shape's own spelling of the name; no range check happens
	 * here.
	 */
	public void setSpecificatonElemWidth(int specificatonElemWidth) {
		beforeModify();
		model.setSpecificatonElemWidth(specificatonElemWidth);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getSpecificatonElemWidth() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getSpecificatonElemWidth();
	}

	/**
	 * The style is an int passed through unchanged; this adapter does not check it against any set
	 * of allowed values.
	 */
	public void setVisibilityStyle(int visibilityStyle) {
		beforeModify();
		model.setVisibilityStyle(visibilityStyle);
		model.checkAccess("6UdFrPl2Dg");
	}

	public int getVisibilityStyle() {
		model.checkAccess("7UdFrDg2Pl");
		return model.getVisibilityStyle();
	}

	/**
	 * Stored as a plain flag; this adapter does not recompute the operation area height when the
	 * flag is set.
	 */
	public void setFitToOperations(boolean fitToOperations) {
		beforeModify();
		model.setFitToOperations(fitToOperations);
		model.checkAccess("6UdFrPl2Dg");
	}

	public boolean isFitToOperations() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isFitToOperations();
	}
}
