package icons;

/**
 * Snaps against the outline of a desktop dialog window (its snap bounds), not its component bounds.
 */
public final class DesktopDialogHandler
    extends SnapBoundsHandler
{
}
