package icons;

/**
 * Submitted by RequestManager.queryTasksDetailed. All ten arguments go to
 * service.queryTasksDetailed in declaration order. The arrays are stored as given, so caller
 * changes made before the task runs are seen.
 */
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

    ComplexQueryTask(RequestManager manager, TaskService taskService, String s, String as[], String s1, String s2, String s3, String s4, int i, int j,
            int ai[], int k)
    {
        this.manager = manager;
        service = taskService;
        projectKey = s;
        fields = as;
        status = s1;
        assignee = s2;
        sprint = s3;
        tag = s4;
        offset = i;
        limit = j;
        sortFields = ai;
        sortOrder = k;
    }

    public TaskDetailResult call()
        throws Throwable
    {
        return service.queryTasksDetailed(projectKey, fields, status, assignee, sprint, tag, offset, limit, sortFields, sortOrder);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
