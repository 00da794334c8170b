package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Signal Sending shape.
 */
public interface ISignalSendingUIModel extends IShapeUIModel
{
}
