/*
 * Stand-in for the IDE platform's action base (no registry serves the IDE API): an action keeps a
 * template presentation (text, description, icon) that the host copies for each place it shows the
 * action, is asked to update that copy before showing it, and is invoked by actionPerformed.
 */
package com.intellij.openapi.actionSystem;

import javax.swing.Icon;

public abstract class AnAction
{
	private final Presentation templatePresentation = new Presentation();

	public AnAction()
	{
	}

	public AnAction(String text)
	{
		this(text, null, null);
	}

	public AnAction(String text, String description, Icon icon)
	{
		templatePresentation.setText(text);
		templatePresentation.setDescription(description);
		templatePresentation.setIcon(icon);
	}

	public final Presentation getTemplatePresentation()
	{
		return templatePresentation;
	}

	/** Called by the host before the action is shown; the default keeps the event's presentation. */
	public void update(AnActionEvent event)
	{
	}

	public abstract void actionPerformed(AnActionEvent event);

	public String toString()
	{
		return String.valueOf(templatePresentation.getText());
	}
}
