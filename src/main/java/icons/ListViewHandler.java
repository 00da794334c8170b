package icons;

/**
 * Snaps against the outer edges of a list of repeated rows: the center lines of such a
 * container fall between its cells, so they offer no guides.
 */
public final class ListViewHandler
    extends GridViewHandler
{
}
