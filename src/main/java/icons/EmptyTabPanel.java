/*
 * Placeholder controller for a tab that matches none of the frame's known tabs: every lifecycle
 * and status method accepts its call and does nothing.
 */
package icons;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class EmptyTabPanel extends JPanel
	implements CaseStoryController
{
	public void reload()
	{
	}

	public void openFromPanel()
	{
	}

	public void restoreOpened()
	{
	}

	public void open()
	{
	}

	public void close()
	{
	}

	public final void restoreStatus(CaseStoryController oldComponent, CaseStoryUIState status)
	{
	}

	public final void applyStatus(CaseStoryUIState status)
	{
	}
}
