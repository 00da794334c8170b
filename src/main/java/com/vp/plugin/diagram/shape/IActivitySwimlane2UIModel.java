package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Activity Swimlane2 shape.
 */
public interface IActivitySwimlane2UIModel extends IShapeUIModel
{
}
