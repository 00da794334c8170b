/*
 * Supplies a RelatedElementState with selectors enabled to the shared reader.
 */
package icons;

public class PropertyHandlerFull extends PropertyHandler2 {

    @Override
    protected Condition2 createState() {
        return new RelatedElementState(true);
    }

}
