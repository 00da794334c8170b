package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Business Object shape.
 */
public interface IArchiMateBusinessObjectUIModel extends IShapeUIModel
{
}
