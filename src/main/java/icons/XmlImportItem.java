/*
 * Menu item that wraps a new ClassRepositoryAction for each instance.
 */
package icons;

public class XmlImportItem extends WrappedAction {
    public XmlImportItem() {
        super(new ClassRepositoryAction());
    }
}
