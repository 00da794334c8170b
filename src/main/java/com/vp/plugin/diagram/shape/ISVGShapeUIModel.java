package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a SVGShape shape.
 */
public interface ISVGShapeUIModel extends IShapeUIModel
{
}
