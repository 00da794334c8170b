/*
 * A list card tied to one storyboard frame and to its panel; both its label and its tooltip are
 * the frame's wireframe name, read on demand.
 */
package icons;

/**
 * A card of the wireframe list of a storyboard: one frame of the storyboard, labelled with its
 * wireframe's name (the card numbers it by its place in the list).
 */
class WireframeListItem extends ListCard
{
    final WireframeListPanel panel;
    private final StoryboardFrame frame;

    WireframeListItem(final WireframeListPanel panel, final StoryboardFrame frame)
    {
        // The card is built on the panel's wireframe list, so the panel must already have that
        // list.
        super(panel.wireframeList);
        this.panel = panel;
        this.frame = frame;
    }

    /** The storyboard frame the card shows; null for a card that shows none. */
    public StoryboardFrame getFrame()
    {
        return frame;
    }

    /** Whether the card stays after the frames (reordering keeps it at the end). */
    public boolean isTrailing()
    {
        // Always false for this class.
        return false;
    }

    /** The wireframe's name, read on each call so it follows a rename. */
    @Override
    protected String getLabel()
    {
        final Wireframe wireframe = frame == null ? null : frame.getWireframe();
        final String name = wireframe == null ? null : wireframe.getNickname();
        // Any missing link (no frame, no wireframe or no name) gives an empty label rather than
        // null, so such a card shows blank.
        return name == null ? "" : name;
    }

    public String getTooltip()
    {
        return getLabel();
    }
}
