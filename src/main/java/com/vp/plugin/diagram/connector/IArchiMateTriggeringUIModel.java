package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Archi Mate Triggering connector.
 */
public interface IArchiMateTriggeringUIModel extends IConnectorUIModel
{
}
