/*
 * Supplies a RelatedElementState with selectors disabled to the shared reader.
 */
package icons;

public class PropertyHandlerBasic extends PropertyHandler2 {

    @Override
    protected Condition2 createState() {
        return new RelatedElementState(false);
    }

}
