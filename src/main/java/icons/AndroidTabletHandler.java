package icons;

/**
 * Snaps against the outline of an Android tablet (its snap bounds), not its component bounds.
 */
public final class AndroidTabletHandler
    extends SnapBoundsHandler
{
}
