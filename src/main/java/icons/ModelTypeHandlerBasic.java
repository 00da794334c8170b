/*
 * Supplies a ModelTypeTraversal with selectors disabled to the shared reader.
 */
package icons;

public class ModelTypeHandlerBasic extends ModelTypeHandler {

    @Override
    protected Condition2 createState() {
        return new ModelTypeTraversal(false);
    }

}
