package com.vp.plugin;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.diagram.IWireframeDiagramUIModel;
import com.vp.plugin.model.IWFDState;

import java.awt.Rectangle;
import java.io.File;

/**
 * Plug-in access to conversions of the model, such as diagram images.
 */
public interface ModelConvertionManager
{
	/**
	 * Writes the diagram as an image file in the option's format. The model bounds of the drawn
	 * area are stored into modelBounds, and the option's result is set.
	 */
	void exportDiagramAsImage(IDiagramUIModel diagram, File file, ExportDiagramAsImageOption option, Rectangle modelBounds);

	/** As exportDiagramAsImage, for the wireframe as it looks in the given state. */
	void exportWireframeDiagramAsImage(IWireframeDiagramUIModel diagram, IWFDState state, File file, ExportDiagramAsImageOption option, Rectangle modelBounds);
}
