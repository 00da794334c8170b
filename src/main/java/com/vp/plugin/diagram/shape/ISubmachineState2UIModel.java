package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Submachine State2 shape.
 */
public interface ISubmachineState2UIModel extends IShapeUIModel
{
}
