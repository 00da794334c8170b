/*
 * Supplies a ModelTypeTraversal with selectors enabled to the shared reader.
 */
package icons;

public class ModelTypeHandlerFull extends ModelTypeHandler {

    @Override
    protected Condition2 createState() {
        return new ModelTypeTraversal(true);
    }

}
