/*
 * Supplies a DiagramTypeSelector with selectors disabled to the shared reader.
 */
package icons;

public class DiagramTypeHandlerBasic extends DiagramTypeHandler {

    @Override
    protected Condition2 createState() {
        return new DiagramTypeSelector(false);
    }

}
