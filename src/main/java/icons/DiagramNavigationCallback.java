/*
 * Routes story callbacks to the use case diagram: each callback first selects the frame's diagram
 * tab, then hands the element to that tab's UseCaseDiagramPane.
 */
package icons;

@SuppressWarnings("serial")
class DiagramNavigationCallback
  implements StoryCallback
{
  DiagramNavigationCallback(UseCaseFrame aFrame)
  {
    this.frame = aFrame;
  }

  public void handleModel(ComponentState selected)
  {
    this.frame.tabs.setSelectedTab(this.frame.diagramTab);
    ((UseCaseDiagramPane)this.frame.tabComponents.get(this.frame.diagramTab)).handleModel(selected);
  }

  /**
   * The cast expects the diagram tab's controller to exist once that tab has been selected.
   */
  public void handleEvent(AssociationConnection userGoal)
  {
    this.frame.tabs.setSelectedTab(this.frame.diagramTab);
    ((UseCaseDiagramPane)this.frame.tabComponents.get(this.frame.diagramTab)).handleEvent(userGoal);
  }
  final UseCaseFrame frame;
}
