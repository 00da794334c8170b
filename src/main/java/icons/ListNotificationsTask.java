/*
 * Wraps PostmaniaService.listNotifications, which takes no arguments; RequestManager.loadUser
 * submits one with a callback, and callBoxed returns the same result typed as Object so every
 * ServiceCall is handled alike.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaListNotificationsResultData;

class ListNotificationsTask
    implements ServiceCall
{

    final PostmaniaService service;
    final RequestManager manager;

    ListNotificationsTask(RequestManager manager, PostmaniaService postmaniaService)
    {
        this.manager = manager;
        service = postmaniaService;
    }

    public TWKPostmaniaListNotificationsResultData call()
        throws ServiceException, ServiceException2
    {
        return service.listNotifications();
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
