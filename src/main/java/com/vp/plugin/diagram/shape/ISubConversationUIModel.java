/*
 * Keeps an expanded flag and a stored Dimension named as the size before the expansion toggle,
 * each with a setter and getter.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;
import java.awt.Dimension;

/**
 * Plug-in view of a Sub Conversation shape.
 */
public interface ISubConversationUIModel extends IShapeUIModel
{
	void setSizeBeforeToggleExpanded(Dimension sizeBeforeToggleExpanded);

	Dimension getSizeBeforeToggleExpanded();

	void setExpanded(boolean isExpanded);

	boolean isExpanded();
}
