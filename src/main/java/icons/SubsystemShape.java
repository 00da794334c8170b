/*
 * A ClassFigure for type Subsystem that adds nine display settings. Each is a plain field with a
 * getter and a setter. Every setter compares before writing and calls markModified only when the
 * value really changes, so repeating a call with the current value leaves the figure unmodified.
 */
package icons;

/**
 * The subsystem shape (type "Subsystem"), with its display options: whether its specification and realization elements and their captions are shown, the height of its operation area, the width of specification elements, the visibility style and whether it fits its operations.
 */
public class SubsystemShape extends ClassFigure {
	/**
	 * No constructor sets these, so all nine start at false or zero.
	 */
	private boolean supportDisplayImage;
	private boolean specificationElementsVisible;
	private boolean realizationElementsVisible;
	private boolean specificationCaptionVisible;
	private boolean realizationCaptionVisible;
	private int operationAreaHeight;
	private int specificatonElemWidth;
	private int visibilityStyle;
	private boolean fitToOperations;

	public SubsystemShape() {
		super("Subsystem");
	}

	public boolean isSupportDisplayImage() {
		return supportDisplayImage;
	}

	public void setSupportDisplayImage(boolean supportDisplayImage) {
		// Guards against no-op changes. For example, setSupportDisplayImage(false) on a new figure
		// neither writes the field nor calls markModified.
		if (this.supportDisplayImage != supportDisplayImage) {
			this.supportDisplayImage = supportDisplayImage;
			markModified();
		}
	}

	public boolean isSpecificationElementsVisible() {
		return specificationElementsVisible;
	}

	/**
	 * The field is written before markModified runs, so anything markModified triggers already
	 * sees the new setting.
	 */
	public void setSpecificationElementsVisible(boolean specificationElementsVisible) {
		if (this.specificationElementsVisible != specificationElementsVisible) {
			this.specificationElementsVisible = specificationElementsVisible;
			markModified();
		}
	}

	public boolean isRealizationElementsVisible() {
		return realizationElementsVisible;
	}

	public void setRealizationElementsVisible(boolean realizationElementsVisible) {
		if (this.realizationElementsVisible != realizationElementsVisible) {
			this.realizationElementsVisible = realizationElementsVisible;
			markModified();
		}
	}

	public boolean isSpecificationCaptionVisible() {
		return specificationCaptionVisible;
	}

	public void setSpecificationCaptionVisible(boolean specificationCaptionVisible) {
		if (this.specificationCaptionVisible != specificationCaptionVisible) {
			this.specificationCaptionVisible = specificationCaptionVisible;
			markModified();
		}
	}

	public boolean isRealizationCaptionVisible() {
		return realizationCaptionVisible;
	}

	public void setRealizationCaptionVisible(boolean realizationCaptionVisible) {
		if (this.realizationCaptionVisible != realizationCaptionVisible) {
			this.realizationCaptionVisible = realizationCaptionVisible;
			markModified();
		}
	}

	public int getOperationAreaHeight() {
		return operationAreaHeight;
	}

	public void setOperationAreaHeight(int operationAreaHeight) {
		// Ints are compared by value: 0 to 5 marks the figure modified once, and a second call
		// with 5 does nothing. No range is checked, so a negative height is stored as given.
		if (this.operationAreaHeight != operationAreaHeight) {
			this.operationAreaHeight = operationAreaHeight;
			markModified();
		}
	}

	public int getSpecificatonElemWidth() {
		return specificatonElemWidth;
	}

	public void setSpecificatonElemWidth(int specificatonElemWidth) {
		if (this.specificatonElemWidth != specificatonElemWidth) {
			this.specificatonElemWidth = specificatonElemWidth;
			markModified();
		}
	}

	public int getVisibilityStyle() {
		return visibilityStyle;
	}

	/**
	 * Stored as given with no range check; this class gives no meaning to particular values.
	 */
	public void setVisibilityStyle(int visibilityStyle) {
		if (this.visibilityStyle != visibilityStyle) {
			this.visibilityStyle = visibilityStyle;
			markModified();
		}
	}

	public boolean isFitToOperations() {
		return fitToOperations;
	}

	public void setFitToOperations(boolean fitToOperations) {
		if (this.fitToOperations != fitToOperations) {
			this.fitToOperations = fitToOperations;
			markModified();
		}
	}
}
