/*
 * Holds one string key and passes it to PostmaniaService.listUsers when run;
 * RequestManager.loadByKey creates the task from the caller's string and submits it with a
 * callback.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaListUsersResultData;

class ListUsersTask
    implements ServiceCall
{

    final PostmaniaService service;
    final String key;
    final RequestManager manager;

    ListUsersTask(RequestManager manager, PostmaniaService postmaniaService, String s)
    {
        this.manager = manager;
        service = postmaniaService;
        key = s;
    }

    public TWKPostmaniaListUsersResultData call()
        throws Throwable
    {
        return service.listUsers(key);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
