package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Activity Swimlane shape.
 */
public interface IActivitySwimlaneUIModel extends IShapeUIModel
{
}
