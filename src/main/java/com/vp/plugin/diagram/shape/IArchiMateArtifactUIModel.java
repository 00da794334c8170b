/*
 * Archi Mate Artifact shape carrying one integer show option, settable and readable.
 */
package com.vp.plugin.diagram.shape;

import com.vp.plugin.diagram.IShapeUIModel;

/**
 * Plug-in view of an Archi Mate Artifact shape.
 */
public interface IArchiMateArtifactUIModel extends IShapeUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
