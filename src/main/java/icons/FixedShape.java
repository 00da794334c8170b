/*
 * Shape whose size never changes, either by hand or automatically.
 */
package icons;

public class FixedShape extends FixedShapeBase {
    @Override
    public boolean canResize(int direction) {
        return false;
    }

    @Override
    public boolean isAutoResizable() {
        return false;
    }
}
