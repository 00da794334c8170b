package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Assessment shape.
 */
public interface IArchiMateAssessmentUIModel extends IShapeUIModel
{
}
