// Stand-in for JIDE's commercial action framework (com.jidesoft.action), which no registry
// serves: a window that owns a dockable bar manager.
package com.jidesoft.action;

public interface DockableBarHolder {
	DockableBarManager getDockableBarManager();
}
