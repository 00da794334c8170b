package icons;

/**
 * Snaps against the outline of a web browser window (its snap bounds), not its component bounds.
 */
public final class WebBrowserHandler
    extends SnapBoundsHandler
{
}
