/*
 * Container shape that keeps its size: it refuses resizing in any direction and automatic
 * resizing, and it reports itself as special.
 */
package icons;

public class FixedContainerElement extends FixedContainerElementBase {

    @Override
    public boolean isSpecialShape() {
        return true;
    }

    @Override
    public boolean canResize(int direction) {
      return false;
    }

    @Override
    public boolean isAutoResizable() {
        return false;
    }

    @Override
    public boolean isContainer() {
        return true;
    }
}
