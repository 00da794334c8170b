package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Subactivity shape.
 */
public interface ISubactivityUIModel extends IShapeUIModel
{
}
