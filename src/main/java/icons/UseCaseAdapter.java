/*
 * ElementAdapter for use cases. The element accessors cast to UseCase and map priority to its task
 * pool id and name to its task pool name. Any other element type makes them throw
 * ClassCastException.
 */
package icons;

class UseCaseAdapter implements ElementAdapter{

    final TaskPoolManager manager;

    UseCaseAdapter(TaskPoolManager manager){
        this.manager = manager;
    }

    @Override
    public void setPriority(ModelElement2 element, int priority){
        ((UseCase) element).setTaskPoolId(priority);
    }

    @Override
    public String getKindName(){
        return "Use Case";
    }

    @Override
    public void setName(ModelElement2 element, String name){
        ((UseCase) element).setTaskPoolName(name);
    }

    @Override
    public int getPriority(ModelElement2 element){
        return ((UseCase) element).getTaskPoolId();
    }
}
