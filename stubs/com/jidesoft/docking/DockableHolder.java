// Stand-in for JIDE's commercial docking framework (com.jidesoft.docking), which no registry
// serves: a window that owns a docking manager.
package com.jidesoft.docking;

public interface DockableHolder {
	DockingManager getDockingManager();
}
