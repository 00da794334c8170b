/*
 * Hands WrappedAction a new VersionDiagramAction constructed with the argument false.
 */
package icons;

public class VersionDiagramItem extends WrappedAction {
    public VersionDiagramItem() {
        super(new VersionDiagramAction(false));
    }
}
