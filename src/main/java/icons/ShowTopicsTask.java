/*
 * Holds a boxed Long time and passes it to PostmaniaService.showTopics when run;
 * RequestManager.loadUserByTime builds one per request, and a null time is passed on without
 * unboxing.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaShowTopicsResultData;

class ShowTopicsTask
    implements ServiceCall
{

    final PostmaniaService service;
    final Long time;
    final RequestManager manager;

    ShowTopicsTask(RequestManager manager, PostmaniaService postmaniaService, Long long1)
    {
        this.manager = manager;
        service = postmaniaService;
        time = long1;
    }

    public TWKPostmaniaShowTopicsResultData call()
        throws ServiceException, ServiceException2
    {
        return service.showTopics(time);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
