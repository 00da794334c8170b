/*
 * Storyboard selection record that turns ScenarioElements into their ids and back by looking them
 * up in the repository of the Project passed as context.
 */
package icons;

public class ScenarioSelection extends SelectionState2
{
    final StoryboardState state;
    public ScenarioSelection(StoryboardState state)
    {
        super(state);
        this.state = state;
    }
    
    protected String idOf(ScenarioElement scenario, Project project)
    {
        return scenario.getId();
    }
    
    protected ScenarioElement findScenario(String id, Project project)
    {
        // A null id resolves to null without querying the repository.
        if (id == null)
            return null;
        // The cast assumes the repository entry with this id is a ScenarioElement.
        return (ScenarioElement)project.getRepository().findById(id);
    }
    
    @Override
    protected Object fromId(String id, Object context)
    {
        return findScenario(id, (Project)context);
    }
    
    @Override
    protected String toId(Object element, Object context)
    {
        return idOf((ScenarioElement)element, (Project)context);
    }
}
