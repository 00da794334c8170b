// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: a window that owns both a dockable bar manager and a docking manager.
package com.jidesoft.action;

import com.jidesoft.docking.DockableHolder;

public interface DockableBarDockableHolder extends DockableBarHolder, DockableHolder {
}
