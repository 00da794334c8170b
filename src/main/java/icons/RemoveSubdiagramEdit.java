/*
 * Records one sub diagram added to or removed from an owner, and flips that change on every call
 * to undo, so one method serves both undo and redo.
 */
package icons;

/**
 * The undo step of adding a sub diagram to an element or removing one from it. Like every
 * {@link UndoEdit} it swaps: undo takes the change back (an added diagram is removed again, a
 * removed one is added again), and the next swap (redo) makes it again.
 */
public class RemoveSubdiagramEdit extends UndoEdit
{
    private SubdiagramOwner owner;
    private DiagramElement3 diagram;
    private final boolean added;
    /** Whether the change is in effect (it is when the edit is made). */
    private boolean applied = true;

    /**
     * @param added true for an edit that added the diagram, false for one that removed it
     */
    public RemoveSubdiagramEdit(SubdiagramOwner owner, DiagramElement3 diagram, boolean added)
    {
        this.owner = owner;
        this.diagram = diagram;
        this.added = added;
    }

    @Override
    public void undo()
    {
        // After release both references are null, so any later swap does nothing.
        if (owner == null || diagram == null)
        {
            return;
        }
        // the diagram is present when the change is in effect for an addition, or taken back for
        // a removal
        boolean present = applied == added;
        if (present)
        {
            owner.removeSubDiagram(diagram);
        }
        else
        {
            owner.addSubDiagram(diagram);
        }
        applied = !applied;
    }

    @Override
    public void release()
    {
        super.release();
        owner = null;
        diagram = null;
    }
}
