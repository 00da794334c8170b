/*
 * Holds four double values named top, left, bottom and right, each with its own setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of a SEText shape.
 */
public interface ISETextUIModel extends IShapeUIModel
{
	void setTop(double top);

	double getTop();

	void setLeft(double left);

	double getLeft();

	void setBottom(double bottom);

	double getBottom();

	void setRight(double right);

	double getRight();
}
