package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Stub State shape.
 */
public interface IStubStateUIModel extends IShapeUIModel
{
}
