/*
 * Menu item that wraps a new SnapToGridAction for each instance.
 */
package icons;

public class XmlExportItem extends WrappedAction {
    public XmlExportItem() {
        super(new SnapToGridAction());
    }
}
