package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Data Object shape.
 */
public interface IArchiMateDataObjectUIModel extends IShapeUIModel
{
}
