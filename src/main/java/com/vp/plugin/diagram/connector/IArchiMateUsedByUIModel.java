package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Archi Mate Used By connector.
 */
public interface IArchiMateUsedByUIModel extends IConnectorUIModel
{
}
