/*
 * Handles a keyed dockable frame through the owner window's docking manager, which is read from
 * the owner each time a manager is needed.
 */
package icons;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

/**
 * 使用所属窗口的停靠管理器的可停靠框架处理器
 */
class SecondaryDockableFrame extends DockableFrameHandler {
    final DesktopWindow owner;

    SecondaryDockableFrame(DesktopWindow owner, String key, DockableFrame frame) {
        super(key, frame);
        this.owner = owner;
    }

    @Override
    protected DockingManager getManager() {
        return owner.getDockingManager();
    }
}
