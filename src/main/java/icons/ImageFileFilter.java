/*
 * File chooser filter that accepts directories, so the user can move through folders, and files
 * whose last suffix matches, ignoring case, one that ImageIO can read.
 */
package icons;

import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

/**
 * Shows directories and the image files that can be read (the suffixes ImageIO decodes, e.g.
 * png, jpg, gif, bmp).
 */
public class ImageFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			return true;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// Names without a dot or ending in one, such as notes or photo., are rejected.
		if (dot < 0 || dot == name.length() - 1) {
			return false;
		}
		String suffix = name.substring(dot + 1).toLowerCase();
		for (String readable : ImageIO.getReaderFileSuffixes()) {
			if (readable.equalsIgnoreCase(suffix)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return Messages.getInstance().localize("Image files");
	}
}
