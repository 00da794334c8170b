package icons;

/**
 * Task operations of a teamwork task server, called on the RequestManager's worker thread by the
 * ServiceCall tasks (StringQueryTask, IndexedQueryTask, IndexedRemoveTask, ComplexQueryTask,
 * InitServiceTask). Every call may fail with a ServiceException.
 */
public interface TaskService {

   /** Creates a task with the given name, summary, details and priority. */
   TaskResult createTask(String name, String summary, String details, int priority) throws ServiceException;

   /** Looks up task taskId, restricted by filter. */
   TaskIndexResult queryTask(int taskId, String filter) throws ServiceException;

   /** Removes task taskId, restricted by filter. */
   TaskIndexResult removeTask(int taskId, String filter) throws ServiceException;

   /**
    * Lists the tasks of a project with the given fields, filtered by status, assignee, sprint and
    * tag, one page of limit rows from offset, sorted by sortFields in sortOrder.
    */
   TaskDetailResult queryTasksDetailed(String projectKey, String[] fields, String status, String assignee,
         String sprint, String tag, int offset, int limit, int[] sortFields, int sortOrder) throws ServiceException;

   /** The projects the signed-in user can see. */
   ProjectListResult getProjects() throws ServiceException;
}
