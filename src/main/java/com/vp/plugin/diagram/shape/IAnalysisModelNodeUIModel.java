/*
 * Adds a boolean target-model flag, set and read as a pair, to analysis model nodes.
 */
package com.vp.plugin.diagram.shape;

/**
 * Plug-in view of an Analysis Model Node shape.
 */
public interface IAnalysisModelNodeUIModel extends IAnalysisShapeUIModel
{
	void setTargetModel(boolean value);

	boolean isTargetModel();
}
