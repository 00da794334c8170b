package com.vp.plugin.diagram;

/**
 * Plug-in view of a shape on a diagram.
 */
public interface IShapeUIModel extends IDiagramElement
{
}
