package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Shallow History shape.
 */
public interface IShallowHistoryUIModel extends IShapeUIModel
{
}
