/*
 * Holds an int id and passes it to PostmaniaService.showNotificationDetail when run;
 * RequestManager.loadByIndex creates one per request and submits it with a callback, and callBoxed
 * hands back the same result as an Object.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaShowNotificationDetailResultData;

class ShowNotificationDetailTask
    implements ServiceCall
{

    final PostmaniaService service;
    final int id;
    final RequestManager manager;

    ShowNotificationDetailTask(RequestManager manager, PostmaniaService postmaniaService, int i)
    {
        this.manager = manager;
        service = postmaniaService;
        id = i;
    }

    public TWKPostManiaShowNotificationDetailResultData call()
        throws Throwable
    {
        return service.showNotificationDetail(id);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
