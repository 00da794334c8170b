package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Communication Path Box shape.
 */
public interface IArchiMateCommunicationPathBoxUIModel extends IShapeUIModel
{
}
