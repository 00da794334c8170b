/*
 * Supplies a DiagramPropertyState with selectors enabled to the shared attribute reader.
 */
package icons;

public class DiagramPropertyHandlerFull extends DiagramPropertyHandler {

    @Override
    protected Condition2 createState() {
        return new DiagramPropertyState(true);
    }

}
