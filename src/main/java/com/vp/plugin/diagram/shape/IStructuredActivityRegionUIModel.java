package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Structured Activity Region shape.
 */
public interface IStructuredActivityRegionUIModel extends IShapeUIModel
{
}
