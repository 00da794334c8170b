// Stand-in for the Windows look and feel class under its old name
// com.sun.java.swing.plaf.windows.WindowsLookAndFeel, which current Java runtimes keep in a module
// that is not exported and which no registry serves.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Off Windows, or where the runtime's own Windows look and feel cannot be reached, this is the
 * Metal look and feel under the Windows name, so that instanceof checks and UIManager calls that
 * name it still work.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
	/**
	 * Inherits Metal's checks: supported everywhere, never native, unlike the real class.
	 */
	public String getName() {
		return "Windows";
	}

	public String getID() {
		return "Windows";
	}
}
