/*
 * One property, whose value can be read as a raw Object, as a String, as a single model element or
 * as an element array.
 */
package com.vp.plugin.model.property;

import com.vp.plugin.model.IModelElement;

/**
 * Plug-in view of one property of a model element: its name, owner and value in the forms the
 * value can take.
 */
public interface IModelProperty
{
	String getName();

	IModelElement getOwner();

	Object getValue();

	String getValueAsString();

	/** The value when it is a single model element, else null. */
	IModelElement getValueAsModel();

	/** The value when it is a collection of model elements, else null. */
	IModelElement[] getValueAsModelCollection();
}
