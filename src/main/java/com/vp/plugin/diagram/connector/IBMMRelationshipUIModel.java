package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of a BMMRelationship connector.
 */
public interface IBMMRelationshipUIModel extends IConnectorUIModel
{
}
