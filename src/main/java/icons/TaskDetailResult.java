package icons;

/**
 * Answer of TaskService.queryTasksDetailed: one page of task rows. Produced by a TaskService implementation and handed to
 * the RequestManager callback.
 */
public class TaskDetailResult {
}
