package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a SETrapezoid shape.
 */
public interface ISETrapezoidUIModel extends IShapeUIModel
{
}
