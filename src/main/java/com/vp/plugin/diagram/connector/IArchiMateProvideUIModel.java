package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Archi Mate Provide connector.
 */
public interface IArchiMateProvideUIModel extends IConnectorUIModel
{
}
