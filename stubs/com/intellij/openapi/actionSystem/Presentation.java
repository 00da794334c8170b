/*
 * Stand-in for the IDE platform's action presentation (no registry serves the IDE API): the text,
 * description, icon and enabled/visible state that a menu or toolbar shows for an action.
 */
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public class Presentation
{
	private String text;
	private String description;
	private Icon icon;
	private boolean enabled = true;
	private boolean visible = true;

	public Presentation()
	{
	}

	public Presentation(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public Icon getIcon()
	{
		return icon;
	}

	public void setIcon(Icon icon)
	{
		this.icon = icon;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
}
