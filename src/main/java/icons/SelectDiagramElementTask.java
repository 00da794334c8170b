/*
 * Wraps PostmaniaService.selectDiagramElement, which takes no arguments;
 * RequestManager.loadUserDetails submits it with a callback, call declares only the two service
 * exception types, and callBoxed returns its result as an Object.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaSelectDiagramElementResultData;

class SelectDiagramElementTask
    implements ServiceCall
{

    final PostmaniaService service;
    final RequestManager manager;

    SelectDiagramElementTask(RequestManager manager, PostmaniaService postmaniaService)
    {
        this.manager = manager;
        service = postmaniaService;
    }

    public TWKPostManiaSelectDiagramElementResultData call()
        throws ServiceException, ServiceException2
    {
        return service.selectDiagramElement();
    }

    public Object callBoxed()
        throws Throwable
    {
        return call();
    }
}
