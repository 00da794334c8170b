/*
 * Plain shape that overrides the inherited connectability so that it accepts no connections.
 */
package icons;

public class PlainShape extends PlainShapeBase {

    @Override
    public boolean isConnectable() {
        return false;
    }
}
