/*
 * Stand-in for the IDE platform's action event (no registry serves the IDE API): what the host
 * hands to an action when it is invoked or updated -- its data context, the presentation shown for
 * the action at that place.
 */
package com.intellij.openapi.actionSystem;

public class AnActionEvent
{
	private final DataContext dataContext;
	private final Presentation presentation;

	public AnActionEvent(DataContext dataContext, Presentation presentation)
	{
		this.dataContext = dataContext;
		this.presentation = presentation;
	}

	public DataContext getDataContext()
	{
		return dataContext;
	}

	public Presentation getPresentation()
	{
		return presentation;
	}
}
