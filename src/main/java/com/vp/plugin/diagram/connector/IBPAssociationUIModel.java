package com.vp.plugin.diagram.connector;

/**
 * Plug-in view of a BPAssociation connector.
 */
public interface IBPAssociationUIModel extends IBPMNIdConnectorUIModel
{
}
