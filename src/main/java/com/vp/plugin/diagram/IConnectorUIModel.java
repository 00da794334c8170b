package com.vp.plugin.diagram;

/**
 * Plug-in view of a connector (a line between two shapes) on a diagram.
 */
public interface IConnectorUIModel extends IDiagramElement
{
}
