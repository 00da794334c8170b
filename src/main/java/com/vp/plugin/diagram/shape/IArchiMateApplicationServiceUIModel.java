package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Application Service shape.
 */
public interface IArchiMateApplicationServiceUIModel extends IShapeUIModel
{
}
