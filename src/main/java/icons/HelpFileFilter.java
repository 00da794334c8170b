/*
 * Accepts directories so the user can browse into them, plus files ending in ".jar" in any letter
 * case; the owner given to either constructor is only stored.
 */
package icons;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter of the help installer: folders and help archives (.jar).
 */
class HelpFileFilter extends FileFilter {
	final Object owner;

	HelpFileFilter(HelpInstallerDialog owner) {
		this.owner = owner;
	}

	HelpFileFilter(HelpSourcePanel owner) {
		this.owner = owner;
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".jar");
	}

	public String getDescription() {
		return "Help archive (*.jar)";
	}
}
