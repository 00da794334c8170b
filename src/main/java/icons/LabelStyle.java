package icons;

/**
 * A diagram item whose label text, font, color and size can be read and replaced through this
 * interface.
 */
public interface LabelStyle extends DiagramItem
{
	/**
	 * Set the font to use in the diagram label of the current diagram object.
	 * 
	 * @param font
	 */
	void setLabelFont(FontInfo font);

	/**
	 * Get the font used with the label text of this diagram item
	 * 
	 * @return the font for this label
	 */
	FontInfo getLabelFont();

	/**
	 * Gets the text that is used as the label of the diagram item.
	 * 
	 * @return a String representing the label text.
	 */
	String getLabelText();

	/**
	 * Sets the text that is used as the label of the diagram item.
	 * 
	 * @param name
	 *            text of the label.
	 */
	void setLabelText(String name);

	/**
	 * @return the label color setting
	 */
	ServiceHandle getLabelColor();

	/**
	 * Sets the label color setting.
	 * 
	 * @param labelColorType
	 *            the new label color setting.
	 */
	void setLabelColor(ServiceHandle labelColorType);

	/**
	 * Returns the label text size
	 * 
	 * @return int label text size
	 */
	int getLabelSize();

	/**
	 * Sets the label text size
	 * 
	 * @param size
	 *            the new label text size.
	 * 
	 */
	void setLabelSize(int size);
}
