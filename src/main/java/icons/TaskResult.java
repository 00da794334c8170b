package icons;

/**
 * Answer of TaskService.createTask. Produced by a TaskService implementation and handed to
 * the RequestManager callback.
 */
public class TaskResult {
}
