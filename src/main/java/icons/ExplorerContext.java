/*
 * Asks the NetBeans window registry for the activated TopComponent and searches its whole
 * component tree, depth first, for a ProjectNavigatorPane. The search stops at the first match. A
 * null activated window is neither a pane nor a container, so it gives false.
 */
package icons;

import java.awt.Component;
import java.awt.Container;

import org.openide.windows.TopComponent;

/**
 * The program's panes inside the IDE window system: whether the IDE window active now shows the
 * program's project explorer (ProjectNavigatorPane).
 */
public final class ExplorerContext
{
	private static final ExplorerContext INSTANCE = new ExplorerContext();

	private ExplorerContext()
	{
	}

	public static ExplorerContext getInstance()
	{
		return INSTANCE;
	}

	public boolean isProjectExplorerActive()
	{
		return showsExplorer(TopComponent.getRegistry().getActivated());
	}

	private static boolean showsExplorer(Component component)
	{
		if (component instanceof ProjectNavigatorPane)
		{
			return true;
		}
		if (component instanceof Container)
		{
			// The recursion reaches nested containers at any depth, so an explorer wrapped inside
			// panels still counts.
			for (Component child : ((Container) component).getComponents())
			{
				if (showsExplorer(child))
				{
					return true;
				}
			}
		}
		return false;
	}
}
