/*
 * Lets a shape list its compartments and look up, create or drop the color model it keeps for each
 * compartment.
 */
package com.vp.plugin.diagram;

import com.vp.plugin.model.IModelElement;

/**
 * Plug-in view of a Compartments Owner.
 */
public interface ICompartmentsOwnerUIModel extends IShapeUIModel
{
	IModelElement[] getCompartmentModels();

	ICompartmentColorModel getCompartmentColorModel(IModelElement compartmentModel, boolean newIfNotExist);

	void removeCompartmentColorModel(IModelElement compartmentModel);
}
