/*
 * Exposes the display settings of a subsystem shape as setter and getter pairs. The booleans
 * choose which specification and realization compartments and captions are shown, and the ints
 * hold an operation area height, a specification element width and a visibility style code.
 * setFitToOperations sets a boolean that is kept apart from the height.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Subsystem shape.
 */
public interface ISubsystemUIModel extends IShapeUIModel
{
	void setSpecificationElementsVisible(boolean specificationElementsVisible);

	boolean isSpecificationElementsVisible();

	void setRealizationElementsVisible(boolean realizationElementsVisible);

	boolean isRealizationElementsVisible();

	void setSpecificationCaptionVisible(boolean specificationCaptionVisible);

	boolean isSpecificationCaptionVisible();

	void setRealizationCaptionVisible(boolean realizationCaptionVisible);

	boolean isRealizationCaptionVisible();

	void setOperationAreaHeight(int operationAreaHeight);

	int getOperationAreaHeight();

	void setSpecificatonElemWidth(int specificatonElemWidth);

	int getSpecificatonElemWidth();

	void setVisibilityStyle(int visibilityStyle);

	int getVisibilityStyle();

	void setFitToOperations(boolean fitToOperations);

	boolean isFitToOperations();
}
