/*
 * A tag with documentation as text and as HTML, and background and foreground colours stored as
 * ints.
 */
package com.vp.plugin.model;

/**
 * Plug-in view of a User Story Tag.
 */
public interface IUserStoryTag extends IModelElement
{
	void setDocumentation(String str);

	String getDocumentation();

	void setHTMLDocumentation(String str);

	String getHTMLDocumentation();

	String getHTMLDocumentation(boolean rtf);

	void setBackgroundColor(int color);

	int getBackgroundColor();

	void setForegroundColor(int color);

	int getForegroundColor();
}
