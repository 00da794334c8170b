/*
 * A single-selection Swing list over a DefaultListModel of SubdiagramItem entries, filled from the
 * controller's element. refresh rebuilds the entries from the element, addDiagrams appends new
 * ones and records each for undo, and a double click opens the selected diagram through the
 * controller. Entries are matched to diagrams by identity. dispose detaches both listeners and
 * empties the model, so the list is not meant to be used afterwards.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The list of an element's sub diagrams. A double click opens the diagram through the
 * controller; {@link #addDiagrams} adds diagrams to the element, undoably.
 */
public class SubdiagramList extends JList
{
    private final SubdiagramController controller;
    /**
     * The list's own model; refresh, addDiagrams and dispose change it directly, not through the
     * JList.
     */
    private final DefaultListModel items = new DefaultListModel();
    private final ListSelectionListener selectionListener = new ListSelectionListener()
    {
        public void valueChanged(ListSelectionEvent e)
        {
            // Skips the interim events of a drag, so selectionChanged runs once for each settled
            // selection.
            if (!e.getValueIsAdjusting())
            {
                selectionChanged(getSelectedItem());
            }
        }
    };
    private final MouseListener opener = new MouseAdapter()
    {
        public void mouseClicked(MouseEvent e)
        {
            // Only a click count of exactly 2 opens a diagram; a triple click arrives with count 3
            // and is ignored.
            if (e.getClickCount() == 2)
            {
                SubdiagramItem item = getSelectedItem();
                if (item != null)
                {
                    SubdiagramList.this.controller.openDiagram(item.getDiagram());
                }
            }
        }
    };

    public SubdiagramList(SubdiagramController controller)
    {
        this.controller = controller;
        setModel(items);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        addListSelectionListener(selectionListener);
        addMouseListener(opener);
    }

    /** Called when the selection changed; keeps the selected entry in view. */
    protected void selectionChanged(SubdiagramItem selection)
    {
        if (selection != null)
        {
            // ensureIndexIsVisible scrolls the enclosing viewport, if there is one, until the
            // selected row is shown.
            ensureIndexIsVisible(getSelectedIndex());
        }
    }

    /** The selected entry, or null. */
    public SubdiagramItem getSelectedItem()
    {
        return (SubdiagramItem) getSelectedValue();
    }

    /** Lists the element's sub diagrams again, keeping the selected diagram selected. */
    public void refresh()
    {
        // The selection is read before clear, because clearing the model drops it.
        SubdiagramItem selected = getSelectedItem();
        items.clear();
        SubdiagramOwner owner = controller.getElement();
        DiagramElement3[] diagrams = owner == null ? null : owner.toSubDiagramArray();
        if (diagrams != null)
        {
            for (DiagramElement3 diagram : diagrams)
            {
                items.addElement(new SubdiagramItem(diagram));
            }
        }
        if (selected != null)
        {
            // findItem compares by identity, so when the diagram is no longer a sub diagram the
            // result is null and the selection is cleared.
            selectItem(findItem(selected.getDiagram()));
        }
    }

    /**
     * Adds the diagrams that are not sub diagrams of the element yet, each recorded for undo in
     * the current history.
     */
    public void addDiagrams(DiagramElement3[] diagrams)
    {
        SubdiagramOwner owner = controller.getElement();
        if (owner == null || diagrams == null)
        {
            return;
        }
        UndoHistory history = UndoHistory.getInstance();
        for (DiagramElement3 diagram : diagrams)
        {
            // Null diagrams and diagrams already listed are skipped, so passing the same diagram
            // twice adds it once: the first pass lists it and the second finds it.
            if (diagram != null && findItem(diagram) == null)
            {
                if (history != null)
                {
                    // The edit is recorded before the change is made; with no history the diagram
                    // is still added, but not undoably.
                    history.addEdit(new RemoveSubdiagramEdit(owner, diagram, true));
                }
                owner.addSubDiagramFromUI(diagram);
                // The entry is appended here instead of rebuilding the list through refresh, so
                // the current selection is kept.
                items.addElement(new SubdiagramItem(diagram));
            }
        }
    }

    /** The entry of the diagram, or null when it is not listed. */
    public SubdiagramItem findItem(DiagramElement3 diagram)
    {
        for (int i = 0; i < items.size(); i++)
        {
            SubdiagramItem item = (SubdiagramItem) items.get(i);
            if (item.getDiagram() == diagram)
            {
                return item;
            }
        }
        return null;
    }

    /** Selects the entry (null clears the selection). */
    public void selectItem(SubdiagramItem item)
    {
        if (item == null)
        {
            clearSelection();
        }
        else
        {
            // Passing true also scrolls the list until the selected entry is visible.
            setSelectedValue(item, true);
        }
    }

    /** Stops listening and empties the list. */
    public void dispose()
    {
        // Both listeners are removed, so later selection events or clicks no longer reach the
        // controller.
        removeListSelectionListener(selectionListener);
        removeMouseListener(opener);
        items.clear();
    }
}
