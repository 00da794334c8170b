/*
 * Plain mutable holder of one Project, with no synchronization and no change notification.
 */
package icons;

/**
 * What a teamwork session works on: the project open in the workspace (null while none is open).
 */
public class SessionContext {
   private Project model;

   public Project getModel() {
      return model;
   }

   public void setModel(Project model) {
      this.model = model;
   }
}
