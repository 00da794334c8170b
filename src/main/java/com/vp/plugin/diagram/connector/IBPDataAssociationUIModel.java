package com.vp.plugin.diagram.connector;

/**
 * Plug-in view of a BPData Association connector.
 */
public interface IBPDataAssociationUIModel extends IBPMNIdConnectorUIModel
{
}
