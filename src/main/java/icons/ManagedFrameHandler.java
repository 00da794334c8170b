/*
 * Docking frame handler whose DockingManager is fetched from the owning MainFrame each time it is
 * requested.
 */
package icons;

import com.jidesoft.docking.DockableFrame;
import com.jidesoft.docking.DockingManager;

class ManagedFrameHandler extends DockingFrameHandler {
    final MainFrame owner;

ManagedFrameHandler(MainFrame owner, String key, DockableFrame frame) {
    super(key, frame);
    this.owner = owner;
}

@Override
protected DockingManager getDockingManager() {
    return owner.getDockingManager();
}
}
