/*
 * Fetches the project list through TaskService.getProjects when run; RequestManager.loadProjects
 * submits it with the caller's callback.
 */
package icons;

class InitServiceTask
  implements ServiceCall
{

  final TaskService service;
  final RequestManager manager;

  InitServiceTask(RequestManager manager, TaskService taskService)
  {
    this.manager = manager;
    service = taskService;
  }

  public ProjectListResult call()
    throws ServiceException
  {
    return service.getProjects();
  }

  public Object callBoxed()
    throws Throwable
  {
    return call();
  }
}
