/*
 * Holds an optional background and foreground color for the compartment with a fixed id. Both
 * colors start null, so the shape's own colors apply until one is set.
 * CompartmentColorModelAdapter wraps this class and does the dirty marking and repainting, which
 * this class does not.
 */
package icons;

import java.awt.Color;

/**
 * The colors a shape gives one of its compartments (named by the id of the compartment's model
 * element); a null color means the shape's own color.
 */
public class CompartmentColor
{
	private final String compartmentId;
	private Color background;
	private Color foreground;

	public CompartmentColor(String compartmentId)
	{
		this.compartmentId = compartmentId;
	}

	public String getCompartmentId()
	{
		return compartmentId;
	}

	public Color getBackground()
	{
		return background;
	}

	public void setBackground(Color background)
	{
		this.background = background;
	}

	public Color getForeground()
	{
		return foreground;
	}

	public void setForeground(Color foreground)
	{
		this.foreground = foreground;
	}
}
