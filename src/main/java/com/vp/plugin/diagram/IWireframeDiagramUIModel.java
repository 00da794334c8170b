package com.vp.plugin.diagram;

import com.vp.plugin.model.IWFDState;

/**
 * Plug-in view of a wireframe diagram.
 */
public interface IWireframeDiagramUIModel extends IDiagramUIModel
{
	/** The state the wireframe opens in; the other states are opened from it. */
	IWFDState getRootState();

	/** The elements drawn when the wireframe is in the given state. */
	IDiagramElement[] getDiagramElements(IWFDState state);
}
