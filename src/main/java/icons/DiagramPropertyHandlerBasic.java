/*
 * Supplies a DiagramPropertyState with selectors disabled to the shared attribute reader.
 */
package icons;

public class DiagramPropertyHandlerBasic extends DiagramPropertyHandler {

    @Override
    protected Condition2 createState() {
        return new DiagramPropertyState(false);
    }

}
