package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.ICompartmentsOwnerUIModel;

/**
 * Plug-in view of a Structured Interface shape, whose compartments can be given their own colors.
 */
public interface IStructuredInterfaceUIModel extends ICompartmentsOwnerUIModel
{
}
