/*
 * Immutable reference to a project file on a teamwork server. Equality uses the path and the
 * project id.
 */
package icons;

/**
 * A project file as a teamwork server knows it: the server project it belongs to and its path in
 * the server's repository.
 */
public class ProjectFileRef {
   private final String projectId;
   private final String path;

   public ProjectFileRef(String projectId, String path) {
      this.projectId = projectId;
      this.path = path;
   }

   public String getProjectId() {
      return projectId;
   }

   public String getPath() {
      return path;
   }

   public boolean equals(Object o) {
      // Project ids go through String.valueOf, so two null ids compare equal without throwing.
      return o instanceof ProjectFileRef && path.equals(((ProjectFileRef) o).path)
            && String.valueOf(projectId).equals(String.valueOf(((ProjectFileRef) o).projectId));
   }

   public int hashCode() {
      // Uses the path alone. This stays consistent with equals, because equal references always
      // share a path.
      return path.hashCode();
   }

   public String toString() {
      return path;
   }
}
