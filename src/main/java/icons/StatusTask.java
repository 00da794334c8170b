/*
 * Wraps PostmaniaService.getStatus for RequestManager.loadStatus, which submits it with a
 * callback; it returns the same result type as GetResultTask but calls a different service method.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaResultData;

class StatusTask
    implements ServiceCall
{

    final PostmaniaService service;
    final RequestManager manager;

    StatusTask(RequestManager manager, PostmaniaService postmaniaService)
    {
        this.manager = manager;
        service = postmaniaService;
    }

    public TWKPostmaniaResultData call()
        throws Throwable
    {
        return service.getStatus();
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
