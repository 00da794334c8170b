/*
 * Links an attribute model element to a column model element through a connector and gives the
 * mapping a name; all three are settable.
 */
package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;
import com.vp.plugin.model.IModelElement;

/**
 * Plug-in view of an Attribute Column Mapping connector.
 */
public interface IAttributeColumnMappingUIModel extends IConnectorUIModel
{
	void setAttribute(IModelElement value);

	IModelElement getAttribute();

	void setColumn(IModelElement value);

	IModelElement getColumn();

	void setName(String value);

	String getName();
}
