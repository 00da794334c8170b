/*
 * Holds what is recorded about one project file. Revision, last committer and commit time are set
 * through plain setters, and named string properties are kept in insertion order.
 */
package icons;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a teamwork server records about a project file: its revision, who committed it last and
 * when, and free-form properties.
 */
public class ProjectMetadata {
   private final ProjectFileRef file;
   /**
    * Revision, committer and commit time stay at 0, null and 0 until their setters run.
    */
   private int revision;
   private String lastCommitter;
   private long lastCommitTime;
   /**
    * Insertion order is kept, so getProperties lists names in the order they were first set, and
    * replacing a value keeps its place.
    */
   private final Map<String, String> properties = new LinkedHashMap<String, String>();

   public ProjectMetadata(ProjectFileRef file) {
      this.file = file;
   }

   public ProjectFileRef getFile() {
      return file;
   }

   public int getRevision() {
      return revision;
   }

   public void setRevision(int revision) {
      this.revision = revision;
   }

   public String getLastCommitter() {
      return lastCommitter;
   }

   public void setLastCommitter(String lastCommitter) {
      this.lastCommitter = lastCommitter;
   }

   public long getLastCommitTime() {
      return lastCommitTime;
   }

   public void setLastCommitTime(long lastCommitTime) {
      this.lastCommitTime = lastCommitTime;
   }

   public String getProperty(String name) {
      return properties.get(name);
   }

   public void setProperty(String name, String value) {
      // A null value removes the name, so the map never holds null values and getProperty returns
      // null for both unset and cleared names.
      if(value == null) {
         properties.remove(name);
      }
      else {
         properties.put(name, value);
      }
   }

   public Map<String, String> getProperties() {
      // Read-only view: callers can't change it, but it shows later setProperty calls.
      return Collections.unmodifiableMap(properties);
   }
}
