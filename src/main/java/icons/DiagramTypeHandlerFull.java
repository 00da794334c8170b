/*
 * Supplies a DiagramTypeSelector with selectors enabled to the shared reader.
 */
package icons;

public class DiagramTypeHandlerFull extends DiagramTypeHandler {

    @Override
    protected Condition2 createState() {
        return new DiagramTypeSelector(true);
    }

}
