/*
 * Holds an integer object id, an integer object type and a boolean not-use-visible-bounds flag,
 * each with a setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a Shape Editor Shape shape.
 */
public interface IShapeEditorShapeUIModel extends IShapeUIModel
{
	void setObjectId(int objectId);

	int getObjectId();

	void setObjectType(int objectType);

	int getObjectType();

	void setNotUseVisibleBounds(boolean notUseVisibleBounds);

	boolean isNotUseVisibleBounds();
}
