/*
 * Holds an int id and passes it to PostmaniaService.notifications when run, returning that result;
 * RequestManager.loadUserItem creates one per request and submits it with the caller's callback.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaNotificationsResultData;

class NotificationsTask
    implements ServiceCall
{

    final PostmaniaService service;
    final int id;
    final RequestManager manager;

    NotificationsTask(RequestManager manager, PostmaniaService postmaniaService, int i)
    {
        this.manager = manager;
        service = postmaniaService;
        id = i;
    }

    public TWKPostmaniaNotificationsResultData call()
        throws ServiceException, ServiceException2
    {
        return service.notifications(id);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
