package icons;

import java.awt.Component;

/**
 * Snaps against the phone's snap bounds, not its component bounds.
 */
public final class AndroidPhoneSnapper
    extends AbstractSnapper
{
    /**
     * host must be an AndroidPhoneView, or the cast throws.
     */
    public void addAllEdgeLines(ShapeView host, Component target, SnapTable output) {
        DefaultSnapper.addAllEdgeLines(((AndroidPhoneView)host).getSnapBounds(), host, output);
    }

    public void addEdgeLines(ShapeView source, Component shape, SnapTable target) {
        DefaultSnapper.addEdgeLines(((AndroidPhoneView)source).getSnapBounds(), source, target);
    }

    public HandleType sideOfY(ShapeView shape, int target) {
        return DefaultSnapper.sideOfY(((AndroidPhoneView)shape).getSnapBounds(), target);
    }

    public HandleType sideOfX(ShapeView source, int shape) {
        return DefaultSnapper.sideOfX(((AndroidPhoneView)source).getSnapBounds(), shape);
    }
}
