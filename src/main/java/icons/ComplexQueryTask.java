/*
 * Carries the arguments of a detailed task query and, when run, passes them unchanged to
 * TaskService.queryTasksDetailed and returns its result. RequestManager.queryTasksDetailed builds
 * one per request and submits it with a callback to its TaskExecutor.
 */
package icons;

class ComplexQueryTask
    implements ServiceCall
{

    final TaskService service;
    final String projectKey;
    final String fields[];
    final String status;
    final String assignee;
    final String sprint;
    final String tag;
    final int offset;
    final int limit;
    final int sortFields[];
    final int sortOrder;
    final RequestManager manager;

    /**
     * The fields and sortFields arrays are kept by reference, so changing them after submitting
     * changes what the query sends.
     */
    ComplexQueryTask(RequestManager manager, TaskService taskService, String projectKey, String fields[], String status, String assignee, String sprint, String tag, int offset, int limit,
            int sortFields[], int sortOrder)
    {
        this.manager = manager;
        service = taskService;
        this.projectKey = projectKey;
        this.fields = fields;
        this.status = status;
        this.assignee = assignee;
        this.sprint = sprint;
        this.tag = tag;
        this.offset = offset;
        this.limit = limit;
        this.sortFields = sortFields;
        this.sortOrder = sortOrder;
    }

    public TaskDetailResult call()
        throws Throwable
    {
        return service.queryTasksDetailed(projectKey, fields, status, assignee, sprint, tag, offset, limit, sortFields, sortOrder);
    }

    /**
     * Returns the same value as call, typed as Object, so every ServiceCall kind can be run
     * through one method.
     */
    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
