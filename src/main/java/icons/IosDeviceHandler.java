package icons;

/**
 * Snaps against the outline of an iPhone or iPad (its snap bounds), not its component bounds.
 */
public final class IosDeviceHandler
    extends SnapBoundsHandler
{
}
