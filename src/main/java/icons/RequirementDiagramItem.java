/*
 * Hands WrappedAction a new RequirementDiagramAction constructed with the argument false.
 */
package icons;

public class RequirementDiagramItem extends WrappedAction {
    public RequirementDiagramItem() {
        super(new RequirementDiagramAction(false));
    }
}
