/*
 * Keeps one process-wide ApplicationService that callers store with setService and read with
 * getService through the shared ServiceLocator; getService returns null until setService has run.
 */
package icons;

public class ServiceLocator {
    private static ServiceLocator instance = new ServiceLocator();
    /**
     * Static, so every ServiceLocator instance shares this one service.
     */
    private static ApplicationService service = null;
    
    /** Creates a new instance of ServiceLocator */
    public ServiceLocator() {
    }
    
    public static ServiceLocator getInstance(){
        if ( instance == null) {
            instance = new ServiceLocator();
        }
        
        return instance;
    }
    
    public ApplicationService getService(){
        
        return service;
    }
    
    
    public void setService(ApplicationService _service){
        service = _service;
    }

}
