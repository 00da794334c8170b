/*
 * Base for BPMN connectors that carry an integer show-id option, with a setter and getter.
 */
package com.vp.plugin.diagram.connector;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of a BPMNId Connector connector.
 */
public interface IBPMNIdConnectorUIModel extends IConnectorUIModel
{
	void setShowIdOption(int value);

	int getShowIdOption();
}
