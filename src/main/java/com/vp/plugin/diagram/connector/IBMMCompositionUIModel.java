package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of a BMMComposition connector.
 */
public interface IBMMCompositionUIModel extends IConnectorUIModel
{
}
