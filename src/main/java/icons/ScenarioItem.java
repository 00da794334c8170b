/*
 * List row that wraps a ScenarioElement as its user object and shows its nickname. The label is
 * copied once at construction, so refreshLabel must be called after the nickname changes.
 */
package icons;

class ScenarioItem extends 
    ListEntry
{    
    final StoryboardPanel2 panel;
    
    public ScenarioItem(StoryboardPanel2 panel, ScenarioElement scenario)
    {
        super(scenario.getNickname(), null, scenario);
        this.panel = panel;
    }
    public ScenarioElement getScenario()
    {
        return (ScenarioElement)this.getUserObject();
    }
    
    public void refreshLabel()
    {
        this.setLabel(this.getScenario().getNickname());
    }
}
