/*
 * Hands a new ExportDiagramElementFormatAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class ExportDiagramElementFormatItem extends WrappedAction {
    public ExportDiagramElementFormatItem() {
        super(new ExportDiagramElementFormatAction());
    }
}
