package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Association Role connector.
 */
public interface IAssociationRoleUIModel extends IConnectorUIModel
{
}
