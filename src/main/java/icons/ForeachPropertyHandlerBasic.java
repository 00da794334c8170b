/*
 * Supplies a ForeachPropertyState with selectors disabled to the shared reader.
 */
package icons;

public class ForeachPropertyHandlerBasic extends ForeachPropertyHandler {

    @Override
    protected Condition2 createState() {
        return new ForeachPropertyState(false);
    }

}
