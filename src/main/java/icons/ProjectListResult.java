package icons;

/**
 * Answer of TaskService.getProjects. Produced by a TaskService implementation and handed to
 * the RequestManager callback.
 */
public class ProjectListResult {
}
