/*
 * A mutable holder of two values, set in the constructor and changeable through the setters. It
 * checks nothing, so the text may be null even while the watermark is enabled.
 */
package icons;

/**
 * Whether exported diagram images carry a watermark, and its text.
 */
public class WatermarkSettings
{
	private boolean enabled;
	private String text;

	public WatermarkSettings(boolean enabled, String text)
	{
		this.enabled = enabled;
		this.text = text;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
