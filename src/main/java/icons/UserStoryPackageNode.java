/*
 * A PlanningNode that also implements ExportableElement, adding no behavior of its own.
 */
package icons;

public class UserStoryPackageNode
extends PlanningNode
implements ExportableElement
{
    public UserStoryPackageNode(Project project)
    {
        super(project);
    }

}
