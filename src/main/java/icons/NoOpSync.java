package icons;

/**
* A no-op adapter.
*/
class
NoOpSync

    extends EqualityBase
{
    
    //----------------------------------------------------------------
    // Adapter methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object node, Object model) {
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object node, Object model){
    }
}
