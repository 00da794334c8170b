/*
 * ElementAdapter for user stories. The element accessors cast to UserStory and map priority to its
 * task pool id and name to its task pool name. Any other element type makes them throw
 * ClassCastException.
 */
package icons;

class UserStoryAdapter implements ElementAdapter{

    final TaskPoolManager manager;

    UserStoryAdapter(TaskPoolManager manager){
        this.manager = manager;
    }

    @Override
    public void setName(ModelElement2 element, String name){
        ((UserStory) element).setTaskPoolName(name);
    }

    @Override
    public void setPriority(ModelElement2 element, int priority){
        ((UserStory) element).setTaskPoolId(priority);
    }

    @Override
    public int getPriority(ModelElement2 element){
        return ((UserStory) element).getTaskPoolId();
    }

    @Override
    public String getKindName(){
        return "User Story";
    }
}
