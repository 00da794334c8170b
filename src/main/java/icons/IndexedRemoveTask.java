/*
 * Holds a task id and a filter string and, when run, passes them to TaskService.removeTask;
 * RequestManager.removeTask creates one per request and submits it with the caller's callback.
 */
package icons;

class IndexedRemoveTask
    implements ServiceCall
{

    final TaskService service;
    final int taskId;
    final String filter;
    final RequestManager manager;

    IndexedRemoveTask(RequestManager manager, TaskService taskService, int i, String s)
    {
        this.manager = manager;
        service = taskService;
        taskId = i;
        filter = s;
    }

    public TaskIndexResult call()
        throws Throwable
    {
        return service.removeTask(taskId, filter);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
