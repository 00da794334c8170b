package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Structured Class shape.
 */
public interface IStructuredClassUIModel extends IShapeUIModel
{
}
