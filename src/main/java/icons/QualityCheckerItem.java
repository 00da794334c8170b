/*
 * Hands a new QualityCheckerAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class QualityCheckerItem extends WrappedAction {
    public QualityCheckerItem() {
        super(new QualityCheckerAction());
    }
}
