/*
 * Hands WrappedAction a new OrganizationChartAction constructed with the argument false.
 */
package icons;

public class OrganizationChartItem extends WrappedAction {
    public OrganizationChartItem() {
        super(new OrganizationChartAction(false));
    }
}
