/*
 * Hands a new ExportUseCaseModelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportUseCaseModelItem extends WrappedAction {
    public ExportUseCaseModelItem() {
        super(new ExportUseCaseModelAction());
    }
}
