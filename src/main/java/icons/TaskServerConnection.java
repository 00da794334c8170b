/*
 * Extends a server connection with its task manager service. Implementors supply only
 * getTaskManagerService, since getTaskService defaults to it.
 */
package icons;

/**
 * A server connection that also offers the task manager service.
 */
public interface TaskServerConnection extends ServerConnection {

   TaskManagerService getTaskManagerService();

   /** Same service as getTaskManagerService. */
   default TaskManagerService getTaskService() {
      return getTaskManagerService();
   }
}
