/*
 * Loads the "jniwrap" native library from the application's library directory when that file
 * exists. Any other library name, or a missing file, goes to JNIWrapper's default loader. The file
 * path is fixed when the loader is created.
 */
package icons;

import com.jniwrapper.DefaultLibraryLoader;
import com.jniwrapper.LibraryLoader;

import java.io.File;

final class JniWrapLibraryLoader implements LibraryLoader {
   private File libraryFile = new File(AppPaths.libraryDir + "jniwrap.dll");

   public File findLibrary(String name) {
      if ("jniwrap".equals(name) && libraryFile.exists()) {
         return libraryFile;
      }

      return DefaultLibraryLoader.getInstance().findLibrary(name);
   }

   public void loadLibrary(String name) {
      if ("jniwrap".equals(name) && libraryFile.exists()) {
         System.load(libraryFile.getAbsolutePath());
      } else {
         DefaultLibraryLoader.getInstance().loadLibrary(name);
      }
   }
}
