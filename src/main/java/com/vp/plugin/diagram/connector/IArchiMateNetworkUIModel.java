/*
 * Gives the Archi Mate Network connector an integer show option with a setter and getter.
 */
package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an Archi Mate Network connector.
 */
public interface IArchiMateNetworkUIModel extends IConnectorUIModel
{
	void setShowOption(int value);

	int getShowOption();
}
