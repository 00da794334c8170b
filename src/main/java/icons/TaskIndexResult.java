package icons;

/**
 * Answer of TaskService.queryTask and TaskService.removeTask. Produced by a TaskService implementation and handed to
 * the RequestManager callback.
 */
public class TaskIndexResult {
}
