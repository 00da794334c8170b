/*
 * Contract for listing a package's files and creating its directories.
 */
package icons;

import java.io.File;

public interface FileLocator
{
   File[] listPackageFiles (CodePackage pkg);
   void ensureDirectories(CodePackage pkg);
}
