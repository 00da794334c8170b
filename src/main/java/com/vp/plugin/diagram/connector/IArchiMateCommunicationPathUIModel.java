/*
 * Adds one integer show option to the connector, written by setShowOption and read by
 * getShowOption.
 */
package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Archi Mate Communication Path connector.
 */
public interface IArchiMateCommunicationPathUIModel extends IConnectorUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
