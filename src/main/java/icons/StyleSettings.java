/*
 * Holds the style of one cell: a colour, an optional Boolean flag and one FormatValue for each of
 * the four borders. Every field starts as null until it is set.
 */
package icons;

import java.awt.Color;

public class StyleSettings 
{

	public StyleSettings()
    {
	}
	
	public StyleSettings copy()
	{
		// The copy is shallow. The new settings refer to the same Color and FormatValue objects as
		// the original, so only reassigning a field affects one of them alone.
		StyleSettings settings = new StyleSettings();
		settings.color = this.color;
		settings.flag = this.flag;
		settings.topBorder = this.topBorder;
		settings.bottomBorder = this.bottomBorder;
		settings.leftBorder = this.leftBorder;
		settings.rightBorder = this.rightBorder;
		return settings;
	}
	
	public void setColor(Color value)
	{
		this.color = value;
	}
	
	public Color getColor()
	{
		return this.color;
	}

	/**
	 * A null flag means it was never set, which is distinct from false.
	 */
	public Boolean getFlag() 
	{
		return flag;
	}
	
	public void setFlag(Boolean value)
	{
		flag = value;
	}
	
	
	public void setTopBorder(FormatValue value)
	{
		this.topBorder = value;
	}
	
	public FormatValue getTopBorder(){
		return this.topBorder;
	}
	
	public void setBottomBorder(FormatValue value)
	{
		this.bottomBorder = value;
	}
	
	public FormatValue getBottomBorder(){
		return this.bottomBorder;
	}
	
	public void setLeftBorder(FormatValue value)
	{
		this.leftBorder = value;
	}
	
	public FormatValue getLeftBorder(){
		return this.leftBorder;
	}

	public void setRightBorder(FormatValue value)
	{
		this.rightBorder = value;
	}
	
	public FormatValue getRightBorder(){
		return this.rightBorder;
	}
	
	/**
	 * A null border or colour means no value was given for that part of the style.
	 */
	private Color color;
	private Boolean flag;
	private FormatValue topBorder;
	private FormatValue bottomBorder;
	private FormatValue leftBorder;
	private FormatValue rightBorder;
	
}
