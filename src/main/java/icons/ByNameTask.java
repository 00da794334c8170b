/*
 * Wraps one refresh call on a PostmaniaService for a given user name so that it can run as a
 * ServiceCall. callBoxed returns the same result typed as Object, and any ServiceException2 passes
 * through to the caller unchanged.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaRefreshResultData;

/**
 * Submitted by RequestManager.loadByName. The string is the user name given to service.refresh;
 * the answer holds the notifications current for that user.
 */
class ByNameTask
    implements ServiceCall
{

    final PostmaniaService service;
    final String name;
    final RequestManager manager;

    ByNameTask(RequestManager manager, PostmaniaService postmaniaService, String s)
    {
        this.manager = manager;
        service = postmaniaService;
        name = s;
    }

    public TWKPostmaniaRefreshResultData call()
        throws ServiceException2
    {
        return service.refresh(name);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
