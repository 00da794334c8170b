package icons;

/**
 * Snaps against the outline of a desktop frame window (its snap bounds), not its component bounds.
 */
public final class DesktopFrameHandler
    extends SnapBoundsHandler
{
}
