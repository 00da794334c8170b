/*
 * Holds an int id and a boxed Long time and passes both to PostmaniaService.openTopic when run;
 * RequestManager.loadTopicAt builds it, and the Long is passed on without unboxing, so a null time
 * reaches the service as null.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaOpenTopicResultData;

class OpenTopicTask
    implements ServiceCall
{

    final PostmaniaService service;
    final int id;
    final Long time;
    final RequestManager manager;

    OpenTopicTask(RequestManager manager, PostmaniaService postmaniaService, int i, Long long1)
    {
        this.manager = manager;
        service = postmaniaService;
        id = i;
        time = long1;
    }

    public TWKPostmaniaOpenTopicResultData call()
        throws ServiceException, ServiceException2
    {
        return service.openTopic(id, time);
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
