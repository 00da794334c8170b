package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Association Class connector.
 */
public interface IAssociationClassUIModel extends IConnectorUIModel
{
}
