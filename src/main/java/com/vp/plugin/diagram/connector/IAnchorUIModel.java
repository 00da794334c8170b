package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Anchor connector.
 */
public interface IAnchorUIModel extends IConnectorUIModel
{
}
