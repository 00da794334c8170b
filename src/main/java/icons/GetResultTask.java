/*
 * Wraps one PostmaniaService.getResult request so RequestManager.loadResult can run it through its
 * executor; call returns the service's result as is, and callBoxed returns the same value as an
 * Object.
 */
package icons;

import com.vp.postmania.model.TWKPostmaniaResultData;

class GetResultTask
    implements ServiceCall
{

    final PostmaniaService service;
    final RequestManager manager;

    GetResultTask(RequestManager manager, PostmaniaService postmaniaService)
    {
        this.manager = manager;
        service = postmaniaService;
    }

    public TWKPostmaniaResultData call()
        throws Throwable
    {
        return service.getResult();
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
