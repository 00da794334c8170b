/*
 * Hands a new ImportDiagramElementFormatAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class ImportDiagramElementFormatItem extends WrappedAction {

    public ImportDiagramElementFormatItem() {
        super(new ImportDiagramElementFormatAction());
    }
}
