/*
 * Supplies a ForeachPropertyState with selectors enabled to the shared reader.
 */
package icons;

public class ForeachPropertyHandlerFull extends ForeachPropertyHandler {

    @Override
    protected Condition2 createState() {
        return new ForeachPropertyState(true);
    }

}
