/*
 * An immutable border or line setting made of an enabled flag, a colour and a width, where each
 * part the chosen constructor leaves out stays null.
 */
package icons;

import java.awt.Color;

public class FormatValue
{
	/**
	 * Boxed so that null can mean "not given", as distinct from an explicit false.
	 */
	private Boolean enabled = null;
	private Color color;
	/**
	 * A null width means no width was passed, whereas 0 would be a real width.
	 */
	private Integer lineWidth = null;
	
	public FormatValue(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	public FormatValue(Color color)
	{
		this.color = color;
	}
	
	public FormatValue(boolean enabled, Color color)
	{
		this.enabled = enabled;
		this.color = color;
	}
	
	public FormatValue(boolean enabled, Color color, int lineWidth)
	{
		this.enabled = enabled;
		this.color = color;
		this.lineWidth = lineWidth;
	}
	
	public Boolean getEnabled()
	{
		return enabled;
	}
	
	public Color getColor()
	{
		return color;
	}

	public Integer getLineWidth()
	{
		return lineWidth;
	}
}
