/*
 * Hands a new TextSequenceDiagramImportAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class TextSequenceDiagramImportItem extends WrappedAction {
    public TextSequenceDiagramImportItem() {
        super(new TextSequenceDiagramImportAction());
    }
}
