/*
 * Wraps a call to PostmaniaService.init for RequestManager.loadUserSummary, which submits it with
 * a callback; call declares only the two service exception types, while callBoxed widens them to
 * Throwable.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaInitResultData;

class InitPostmaniaTask
    implements ServiceCall
{

    final PostmaniaService service;
    final RequestManager manager;

    InitPostmaniaTask(RequestManager manager, PostmaniaService postmaniaService)
    {
        this.manager = manager;
        service = postmaniaService;
    }

    public TWKPostmaniaInitResultData call()
        throws ServiceException, ServiceException2
    {
        return service.init();
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
