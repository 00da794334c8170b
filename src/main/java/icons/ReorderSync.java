/*
 * Each move first runs the base list move, then repeats it on the storyboard's frame list when the
 * card's frame belongs there. The recorded flag lives on the instance, so one
 * ElementReorderCommand covers every move this sync makes.
 */
package icons;

/**
 * Applies a new order of the wireframe list (after cards were dragged): each moved card is moved in
 * the list, and its frame to the same place in the storyboard's frames. The frames' order is
 * recorded for undo before the first move.
 */
class ReorderSync extends WireframeModelSync
{
    private boolean recorded;

    ReorderSync(final WireframeListPanel panel)
    {
        super(panel);
    }

    @Override
    protected void moveItem(final WireframeListItem item, final int fromIndex, final int toIndex)
    {
        super.moveItem(item, fromIndex, toIndex);
        final StoryboardFrame frame = item.getFrame();
        final ScenarioElement storyboard = panel.getStoryboard();
        final FrameList frames = storyboard == null ? null : storyboard.getFrameList(false);
        // A card with no frame, with no storyboard or frame list, or with a frame outside that
        // list only moves in the list.
        if (frame == null || frames == null || !frames.containsMetaModelElement(frame))
        {
            return;
        }
        if (!recorded)
        {
            final ChangeRecorder recorder = ChangeRecorder.current();
            if (recorder != null)
            {
                // Recorded before the first frame move, so the command sees the old order;
                // recorded is set even without a recorder, so later moves are never recorded
                // either.
                recorder.record(new ElementReorderCommand(frames));
            }
            recorded = true;
        }
        // Cards after the frames (the add card) are not in the frames, so the list index is the
        // frame index.
        frames.moveMetaModelElementToIndex(frame, Math.min(toIndex, frames.metaModelElementCount() - 1));
    }
}
