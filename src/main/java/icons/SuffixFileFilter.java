/*
 * Accepts existing regular files whose absolute path ends with the suffix.
 */
package icons;

import java.io.File;
import java.io.FileFilter;

class SuffixFileFilter implements FileFilter {

  final String suffix;
  final SnapController owner;

  SuffixFileFilter(SnapController owner, String suffix) {
    this.owner = owner;
    this.suffix = suffix;
  }

  public boolean accept(File pathname) {
    // Null inputs, missing paths and directories are rejected before the suffix test.
    if (pathname == null || !pathname.exists() || !pathname.isFile()) return false;
    String path = pathname.getAbsolutePath();
    // The match is case-sensitive, so the suffix ".xml" rejects "b.XML".
    return path.endsWith(suffix);
  }
}
