/*
 * Holds the name, summary, details and priority of a new task and passes them in that order to
 * TaskService.createTask when run; RequestManager.createTask builds it from its first four
 * arguments, and callBoxed widens the ServiceException of call to Throwable.
 */
package icons;

class StringQueryTask
    implements ServiceCall
{

    final TaskService service;
    final String name;
    final String summary;
    final String details;
    final int priority;
    final RequestManager manager;

    StringQueryTask(RequestManager manager, TaskService taskService, String name, String summary, String details, int priority)
    {
        this.manager = manager;
        service = taskService;
        this.name = name;
        this.summary = summary;
        this.details = details;
        this.priority = priority;
    }

    public TaskResult call()
        throws ServiceException
    {
        return service.createTask(name, summary, details, priority);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
