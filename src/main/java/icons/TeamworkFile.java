/*
 * A tree node that holds its children in insertion order and a link back to its parent container,
 * which is either another TeamworkFile or a TeamworkProject. add, like TeamworkProject.add, sets
 * that link together with the child list, and getPath walks the links upward. The static list
 * method, shared with TeamworkProject, filters a child list into a new array.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A file or directory of a teamwork project's file store. Its status is a set of one-letter codes
 * as the server reports them (e.g. 'A' added, 'M' modified, 'D' deleted, 'C' committed for
 * removal); hasStatus tests for one of them.
 */
public class TeamworkFile implements TeamworkContainer {
   private final String name;
   private final boolean directory;
   /**
    * Exists for plain files too but is filled only through add, which refuses non-directories, so
    * a plain file always lists no entries.
    */
   private final List<TeamworkFile> children = new ArrayList<TeamworkFile>();
   /**
    * Null until the entry is added to a directory or a project; until then getPath returns the
    * bare name.
    */
   private TeamworkContainer parent;
   /**
    * Never null, because both the constructor and setStatus store "" in place of null, so
    * hasStatus can call indexOf without a check.
    */
   private String status;
   private long revision;

   public TeamworkFile(String name, boolean directory) {
      this.name = name;
      this.directory = directory;
      this.status = "";
   }

   public String getName() {
      return name;
   }

   public boolean isDirectory() {
      return directory;
   }

   public TeamworkContainer getParent() {
      return parent;
   }

   /** Path from the project root, with '/' between the names. */
   public String getPath() {
      // Recursion stops at the first parent that is not a TeamworkFile, so the project's name is
      // not part of the path. For example, "b.txt" in directory "src" at the project top gives
      // "src/b.txt".
      return parent instanceof TeamworkFile ? ((TeamworkFile) parent).getPath() + "/" + name : name;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status == null ? "" : status;
   }

   public boolean hasStatus(char code) {
      // For example, status "AM" passes for 'A' and for 'M' but not for 'D'.
      return status.indexOf(code) >= 0;
   }

   public long getRevision() {
      return revision;
   }

   public void setRevision(long revision) {
      this.revision = revision;
   }

   /** Adds an entry to this directory. */
   public void add(TeamworkFile child) {
      if (!directory) {
         throw new IllegalStateException(name + " is not a directory");
      }
      // The child is not taken out of an earlier parent's list, and adding it twice leaves it
      // listed twice.
      child.parent = this;
      children.add(child);
   }

   void setParent(TeamworkContainer parent) {
      this.parent = parent;
   }

   public TeamworkFile[] listFiles(boolean includeDirectories) {
      return list(children, includeDirectories);
   }

   static TeamworkFile[] list(List<TeamworkFile> entries, boolean includeDirectories) {
      // Always a new array and never null, so callers may change it without affecting the
      // children.
      List<TeamworkFile> result = new ArrayList<TeamworkFile>(entries.size());
      for (TeamworkFile f : entries) {
         if (includeDirectories || !f.isDirectory()) {
            result.add(f);
         }
      }
      return result.toArray(new TeamworkFile[result.size()]);
   }

   @Override
   public String toString() {
      return getPath();
   }
}
