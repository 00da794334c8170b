/*
 * Accepts every file except directories named exactly .svn; plain files with that name pass.
 */
package icons;

import java.io.File;
import java.io.FileFilter;

public class NonSvnFileFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		
		if(file.isDirectory() && file.getName().equals(".svn"))
			return false;
		
		return true;
	}
}
