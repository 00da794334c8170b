/*
 * Walks every TopComponent that the NetBeans window registry reports as opened, revalidating and
 * repainting each one. Only after that pass does it let RefreshManager bring the toolbars and
 * menus up to date.
 */
package icons;

import java.util.Iterator;

import org.openide.windows.TopComponent;

/**
 * Keeps the docked windows and the toolbars in step with the current editors: a refresh lays out
 * and repaints every open window and brings the toolbars and menus up to date.
 */
public class DockCoordinator {

    public void refresh() {
        for (Iterator<TopComponent> it = TopComponent.getRegistry().getOpened().iterator(); it.hasNext();) {
            TopComponent component = it.next();
            component.revalidate();
            component.repaint();
        }
        RefreshManager.getInstance().refresh();
    }
}
