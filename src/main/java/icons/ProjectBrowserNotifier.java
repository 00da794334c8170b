/*
 * Forwards menu selections to the ProjectBrowser enclosing a given component, then clears the link
 * target of every other open browser so they drop their selection.
 */
package icons;

import java.awt.Component;

public class ProjectBrowserNotifier implements MenuListener2
{
    private final ProjectBrowser browser;

    public ProjectBrowserNotifier(Component context)
    {
        ProjectBrowser pb = null;
        Component c = context;
        // Walks up the parent chain from the context; browser stays null if no ancestor is a
        // ProjectBrowser, and every later call then does nothing.
        while (pb == null && c != null) {
            if (c instanceof ProjectBrowser)
                pb = ((ProjectBrowser)c);
            else
                c = c.getParent();
        }
        browser = pb;
    }

    /**
     * The given item has been selected.
     * @param item the user selected item (can be null to clear)
     */
    public void onSelect(ResultWrapper item)
    {
        if (browser != null)
            browser.setLinkTarget(item);
        clearOthers();
    }

    public void onSelectDetailed(ModelElement2 contextElement, SelectionDetails details)
    {
        if (browser != null)
            browser.onEvent(contextElement, details);
        clearOthers();
    }

    public void clearOthers()
    {
        if (browser != null) {
	        ProjectBrowser[] instances = ProjectBrowser.getInstances();
	        if (instances != null) {
	            for (int i = 0; i < instances.length; ++i) {
	                // Compared by identity, so only this notifier's own browser keeps its target.
	                if (instances[i] != browser) {
	                    instances[i].setLinkTarget((ResultWrapper)null);
	                }
	            }
	        }
        }
    }
}
