/*
 * The root container of a teamwork file store. add attaches top-level entries and makes the
 * project their parent, and findFile walks the tree by path one name at a time through listFiles.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A project on the teamwork server together with its file store: the top-level files and
 * directories that the file trees (FileTree, FileCheckBoxTree) show.
 */
public class TeamworkProject implements TeamworkContainer {
   private final String name;
   /**
    * Top-level entries in insertion order. Entries with the same name are all kept, and findFile
    * returns the first.
    */
   private final List<TeamworkFile> files = new ArrayList<TeamworkFile>();

   public TeamworkProject(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public void add(TeamworkFile file) {
      file.setParent(this);
      files.add(file);
   }

   public TeamworkFile[] listFiles(boolean includeDirectories) {
      return TeamworkFile.list(files, includeDirectories);
   }

   /** The entry at a '/'-separated path, or null. */
   public TeamworkFile findFile(String path) {
      TeamworkFile[] level = listFiles(true);
      TeamworkFile found = null;
      // Each part must match a name exactly, case included, one level deeper than the last. For
      // example, "src/b.txt" finds "src" at the top and then "b.txt" among its entries. A null
      // path throws NullPointerException.
      for (String part : path.split("/")) {
         found = null;
         if (level != null) {
            for (TeamworkFile f : level) {
               if (f.getName().equals(part)) {
                  found = f;
                  break;
               }
            }
         }
         if (found == null) {
            return null;
         }
         level = found.listFiles(true);
      }
      return found;
   }

   @Override
   public String toString() {
      return name;
   }
}
