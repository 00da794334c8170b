/*
 * Holds a project id string and, when run, passes it to TaskManagerService.init and returns the
 * init result; RequestManager.initTaskManager creates one per request and submits it with a
 * callback.
 */
package icons;

import com.vp.task.model.TWKTaskManagerInitResult;

class InitTaskManagerTask
    implements ServiceCall
{

    final TaskManagerService service;
    final String projectId;
    final RequestManager manager;

    InitTaskManagerTask(RequestManager manager, TaskManagerService taskManagerService, String s)
    {
        this.manager = manager;
        service = taskManagerService;
        projectId = s;
    }

    public TWKTaskManagerInitResult call()
        throws Throwable
    {
        return service.init(projectId);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
