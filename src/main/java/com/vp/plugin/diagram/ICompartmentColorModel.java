/*
 * Holds a background and a foreground color for one compartment, each read and written on its own.
 */
package com.vp.plugin.diagram;

import java.awt.Color;

/**
 * Plug-in view of the colors given to one compartment of a shape.
 */
public interface ICompartmentColorModel
{
	/** The id of the compartment model element the colors apply to. */
	String getCompartmentModelId();

	Color getBackground();

	void setBackground(Color background);

	Color getForeground();

	void setForeground(Color foreground);
}
