/*
 * Builds the notes editor of a use case and keeps it in step with the model. Choosing a note in
 * the list calls showNote, which fills the four fields and the point tree while the loading flag
 * is set, so that filling the views writes nothing back. Field edits are committed on Enter or
 * focus loss, and tree edits through PointTreeModel. All edits, and the tool bar actions, go
 * through change. The repository listener is attached only between activate and deactivate, and
 * each model change ends in refresh, which decides whether the list must be read again.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The notes tab of a use case: the use case's notes in a list and the chosen note's name, date,
 * location, attendees and points (points may hold points of their own) to edit. A use case without
 * notes shows a new note with one empty point that is added to the model only on its first change
 * or tool use (see ConversationElementBinding). Each change is one transaction of the event hub.
 */
public class NotesTab {
    final ModelRepository modelRepository;
    final UseCase noteOwner;
    /**
     * Field initializers run before the constructor body, so the tools exist when the constructor
     * binds them; their lambdas read modelRepository only when clicked.
     */
    final NoteTools toolState = new NoteTools();
    private final EventHub eventHub;
    private final boolean editable;
    private final JPanel panel = new JPanel(new BorderLayout());
    /**
     * May hold the pending default note, which is listed here but not yet in the model.
     */
    private final DefaultListModel<Note> notes = new DefaultListModel<Note>();
    private final JList<Note> noteList = new JList<Note>(notes);
    private final JTextField nameField = new JTextField();
    private final JTextField dateField = new JTextField();
    private final JTextField locationField = new JTextField();
    private final JTextField attendeesField = new JTextField();
    /**
     * Hidden root whose user object is the shown note; its children are PointNode rows.
     */
    private final DefaultMutableTreeNode pointRoot = new DefaultMutableTreeNode();
    private final DefaultTreeModel pointModel = new PointTreeModel(pointRoot);
    private final JTree pointTree = new JTree(pointModel);
    /**
     * Any note or point change, even one in another use case, triggers refresh, which then decides
     * how much to redo.
     */
    private final RepoListener repoListener = new RepoListener() {
        public void onRepositoryElementChanged(ModelRepository repository, ModelElement2 element) {
            if (element instanceof Note || element instanceof NotePoint || element == noteOwner) {
                refresh();
            }
        }
    };
    /**
     * Binding of the pending default note; at most one exists, and it is disposed before a new
     * default note is made and in dispose.
     */
    private ConversationElementBinding binding;
    /**
     * The note shown in the form and the target of every commit; null when the list is empty.
     */
    private Note current;
    /**
     * True while the tab fills its own views; the list listener, field commits and tree edits do
     * nothing then.
     */
    private boolean loading;
    /**
     * Whether repoListener is registered, so activate and deactivate add and remove it only once.
     */
    private boolean active;

    public NotesTab(UseCaseDiagram2 diagram, UseCase useCase, ModelRepository repository, EventBridge eventBridge,
            EventHub eventHub, boolean editable) {
        this.noteOwner = useCase;
        this.modelRepository = repository;
        this.eventHub = eventHub;
        this.editable = editable;
        Messages messages = Messages.getInstance();

        noteList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        noteList.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
                    boolean focus) {
                Note note = (Note) value;
                String date = note.getNoteDate();
                String text = note.getName() + (date == null || date.length() == 0 ? "" : " (" + date + ")");
                return super.getListCellRendererComponent(list, text, index, selected, focus);
            }
        });
        // Edits are synced before showing the new note because commits write to current, which
        // still names the old note at this point; reload's own selection changes are skipped by
        // the loading check.
        noteList.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && !loading) {
                syncModel();
                showNote(noteList.getSelectedValue());
            }
        });

        JPanel form = new JPanel(new GridBagLayout());
        // Each row hands its getter and setter to the field's commit action, which compares and
        // writes through them.
        addField(form, 0, messages.translate("Name"), nameField, Note::getName, (note, text) -> note.setName(text));
        addField(form, 1, messages.translate("Date"), dateField, Note::getNoteDate, (note, text) -> note.setNoteDate(text));
        addField(form, 2, messages.translate("Location"), locationField, Note::getLocation, (note, text) -> note.setLocation(text));
        addField(form, 3, messages.translate("Attendees"), attendeesField, Note::getAttendees, (note, text) -> note.setAttendees(text));
        pointTree.setRootVisible(false);
        pointTree.setShowsRootHandles(true);
        pointTree.setEditable(editable);
        // Add Sub-point and Delete Point depend on a chosen point, so the tools are re-enabled on
        // every tree selection.
        pointTree.addTreeSelectionListener(e -> toolState.update());
        JPanel detail = new JPanel(new BorderLayout(0, 5));
        detail.add(form, BorderLayout.NORTH);
        detail.add(new JScrollPane(pointTree), BorderLayout.CENTER);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(noteList), detail);
        // The list takes a quarter of any extra width and the detail pane the rest.
        split.setResizeWeight(0.25);
        // A read-only tab has no tool bar; its tools still exist, and update keeps them disabled.
        if (editable) {
            JToolBar toolBar = new JToolBar();
            toolBar.setFloatable(false);
            for (ToolAction tool : toolState.tools()) {
                JButton button = new JButton();
                tool.bindButton(button);
                toolBar.add(button);
            }
            panel.add(toolBar, BorderLayout.NORTH);
        }
        panel.add(split, BorderLayout.CENTER);
        panel.setBorder(UIBorders.panelBorder);
        // Loading comes last because reload and showNote use every component built above.
        reload(true);
    }

    private void addField(JPanel form, int row, String label, final JTextField field, final Function<Note, String> getter,
            final BiConsumer<Note, String> setter) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 2, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        form.add(new JLabel(label), c);
        c.gridx = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        form.add(field, c);
        field.setEditable(editable);
        // The commit action is stored as a client property keyed by NotesTab.class, so the static
        // commit can find it from the field alone.
        field.putClientProperty(NotesTab.class, new Runnable() {
            public void run() {
                // current is read when the commit runs, not when the field was built, so a commit
                // must happen before current moves to another note.
                final Note note = current;
                final String text = field.getText();
                String old = note == null ? null : getter.apply(note);
                // A null model value counts as empty text, so an empty field over a null name
                // makes no transaction.
                if (loading || note == null || !editable || text.equals(old == null ? "" : old)) {
                    return;
                }
                change(() -> setter.accept(note, text));
            }
        });
        // Enter and focus loss both commit; the second commit finds the text equal to the model
        // and stops.
        field.addActionListener(e -> commit(field));
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commit(field);
            }
        });
    }

    /**
     * Works only on fields set up by addField; any other field has no stored action.
     */
    private static void commit(JTextField field) {
        ((Runnable) field.getClientProperty(NotesTab.class)).run();
    }

    public JComponent getComponent() {
        return panel;
    }

    /** Reads the notes again; on the first load the first note is chosen. */
    public void reload(boolean firstLoad) {
        // The first load ignores current and ends with the first note chosen.
        Note selected = firstLoad ? null : current;
        // While loading is set, clearing and refilling the list model neither syncs nor shows a
        // note through the selection listener.
        loading = true;
        try {
            notes.clear();
            NoteList list = noteOwner == null ? null : noteOwner.getNotes(false);
            Note[] existing = list == null ? new Note[0] : list.toNoteArray();
            for (Note note : existing) {
                // Deleted notes stay in the owner's list, so they are filtered out here.
                if (note != null && !note.isDeleted()) {
                    notes.addElement(note);
                }
            }
            // An editable tab never shows an empty list: a pending default note stands in until
            // the first edit.
            if (notes.isEmpty() && editable && noteOwner != null) {
                notes.addElement(createDefaultNote());
            }
            // A note that is gone falls back to the first row; for example, after the shown note
            // is deleted, the first remaining note is chosen, or none if the list is empty.
            if (selected == null || !notes.contains(selected)) {
                selected = notes.isEmpty() ? null : notes.getElementAt(0);
            }
            noteList.setSelectedValue(selected, true);
        } finally {
            loading = false;
        }
        // Called after the finally block because showNote manages the loading flag itself.
        showNote(selected);
    }

    /** Shows the notes again after the model changed, keeping the chosen note. */
    public void refreshNotes() {
        reload(false);
    }

    /** Shows the chosen note again; reads the notes again when one is gone or not yet listed. */
    public void refresh() {
        // The list is read again when the shown note was deleted or dropped, or when the owner
        // holds a live note that is not listed, such as one added elsewhere. Otherwise only the
        // row texts, whose name or date may have changed, and the form are redrawn.
        if (current != null && (current.isDeleted() || !notes.contains(current)) || hasUnlistedNote()) {
            refreshNotes();
        } else {
            noteList.repaint();
            showNote(current);
        }
    }

    /**
     * Compares the owner's live notes with the listed ones; the pending note counts as listed, so
     * it causes no reload.
     */
    private boolean hasUnlistedNote() {
        NoteList list = noteOwner == null ? null : noteOwner.getNotes(false);
        for (Note note : list == null ? new Note[0] : list.toNoteArray()) {
            if (note != null && !note.isDeleted() && !notes.contains(note)) {
                return true;
            }
        }
        return false;
    }

    /** Writes the edits in progress to the model. */
    public void syncModel() {
        // Stopping the cell editor passes its text to PointTreeModel.valueForPathChanged, so a
        // half-typed point name is saved too.
        if (pointTree.isEditing()) {
            pointTree.stopEditing();
        }
        commit(nameField);
        commit(dateField);
        commit(locationField);
        commit(attendeesField);
    }

    /** Follows model changes while the tab is shown. */
    public void activate() {
        // Refreshes even when the listener is already attached, to pick up changes made while the
        // tab was hidden.
        if (!active && modelRepository != null) {
            modelRepository.addRepoListener(repoListener);
            active = true;
        }
        refresh();
    }

    public void deactivate() {
        // Syncs before detaching, so the last edits reach the model while current is still valid.
        syncModel();
        if (active) {
            modelRepository.removeRepoListener(repoListener);
            active = false;
        }
    }

    public void dispose() {
        deactivate();
        if (binding != null && !binding.isDisposed()) {
            binding.dispose();
        }
    }

    /**
     * A note with one empty point that is not yet in the model; the binding adds both on the first
     * change.
     */
    private Note createDefaultNote() {
        // Only one pending note is bound at a time, so the old binding is released first.
        if (binding != null && !binding.isDisposed()) {
            binding.dispose();
        }
        Project project = modelRepository.getProject();
        Note note = new Note(project);
        note.setName(Messages.getInstance().translate("Note"));
        NotePoint point = new NotePoint(project);
        point.setName("");
        // The note and its point are linked to each other but not added to the repository; the
        // binding is given the point so that it can add both later.
        note.getOrCreateNotePoints(true).addNotePoint(point);
        binding = new ConversationElementBinding(this, note, new NotePoint[] {point});
        return note;
    }

    private void showNote(Note note) {
        // The old flag value is restored afterwards, so a call made while loading is set leaves it
        // set.
        boolean was = loading;
        loading = true;
        try {
            current = note;
            nameField.setText(note == null ? "" : text(note.getName()));
            dateField.setText(note == null ? "" : text(note.getNoteDate()));
            locationField.setText(note == null ? "" : text(note.getLocation()));
            attendeesField.setText(note == null ? "" : text(note.getAttendees()));
            pointRoot.removeAllChildren();
            pointRoot.setUserObject(note);
            if (note != null) {
                // false avoids creating an empty point list on a note that has none.
                addPoints(pointRoot, note.getOrCreateNotePoints(false));
            }
            pointModel.reload();
            // getRowCount grows as rows expand, so this loop ends with every level of points open.
            for (int i = 0; i < pointTree.getRowCount(); i++) {
                pointTree.expandRow(i);
            }
        } finally {
            loading = was;
        }
        // Rebuilding the tree drops its selection, so the tools are updated afterwards.
        toolState.update();
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Recursion follows the nesting of points; a deleted point is skipped together with all its
     * sub-points.
     */
    private static void addPoints(DefaultMutableTreeNode parent, NotePointList points) {
        if (points == null) {
            return;
        }
        for (NotePoint point : points.toNotePointArray()) {
            if (point != null && !point.isDeleted()) {
                DefaultMutableTreeNode node = new PointNode(point);
                parent.add(node);
                addPoints(node, point.getOrCreateNotePoints(false));
            }
        }
    }

    private NotePoint selectedPoint() {
        TreePath path = pointTree.getSelectionPath();
        Object node = path == null ? null : path.getLastPathComponent();
        // The hidden root is not a PointNode, so nothing chosen gives null.
        return node instanceof PointNode ? (NotePoint) ((PointNode) node).getUserObject() : null;
    }

    /** The list that holds the chosen point: its parent point's (as the tree shows it) or the note's. */
    private NotePointList selectedList() {
        TreePath path = pointTree.getSelectionPath();
        // A top-level point's parent path ends at the root, which is not a PointNode, so the
        // note's own list is used; this needs current to be non-null.
        Object parent = path == null || path.getParentPath() == null ? null : path.getParentPath().getLastPathComponent();
        if (parent instanceof PointNode) {
            return ((NotePoint) ((PointNode) parent).getUserObject()).getOrCreateNotePoints(true);
        }
        return current.getOrCreateNotePoints(true);
    }

    private void change(Runnable change) {
        // Every model edit goes through here, with refresh handed over as the callback for
        // afterwards.
        TabEditRecorder.runAndRefresh(eventHub, this::refresh, change);
    }

    /** The tools of the notes tool bar. */
    final class NoteTools {
        /**
         * Syncs first so pending edits go to the old note, then adds the new note to the
         * repository and to the owner in one change. current is set before the reload, so the new
         * note stays chosen.
         */
        final ToolAction newNote = tool("New Note", e -> {
            syncModel();
            final Note note = new Note(modelRepository.getProject());
            note.setName(Messages.getInstance().translate("Note"));
            change(() -> {
                modelRepository.addElement(note);
                noteOwner.getNoteContainer().addNote(note);
            });
            current = note;
            refreshNotes();
        });
        final ToolAction deleteNote = tool("Delete Note", e -> {
            final Note note = current;
            // A pending note is not in the repository or the owner yet, so it cannot be deleted;
            // it is excluded here and in update.
            if (note != null && notes.contains(note) && note.getModelRepository() != null && !isPending(note)) {
                change(() -> note.delete(null));
                refreshNotes();
            }
        });
        final ToolAction addPoint = tool("Add Point", e -> {
            final Note note = current;
            final NotePoint selected = selectedPoint();
            if (note == null) {
                return;
            }
            // The target list is captured before the change runs; with no point chosen, the new
            // point is appended to the note's top-level points.
            final NotePointList list = selected == null ? null : selectedList();
            final NotePoint point = new NotePoint(modelRepository.getProject());
            point.setName("");
            change(() -> {
                if (list == null) {
                    note.getOrCreateNotePoints(true).addNotePoint(point);
                } else {
                    // Inserts just after the chosen point in its own list; for example, a chosen
                    // point at index 1 gives the new point index 2.
                    list.addNotePointAt(point, list.indexOfNotePoint(selected) + 1);
                }
                // Added to the model once the note is (adding it may have added the new note).
                if (!isPending(note)) {
                    modelRepository.addElement(point);
                }
            });
        });
        final ToolAction addSubPoint = tool("Add Sub-point", e -> {
            final NotePoint selected = selectedPoint();
            if (current == null || selected == null) {
                return;
            }
            final Note note = current;
            final NotePoint point = new NotePoint(modelRepository.getProject());
            point.setName("");
            change(() -> {
                // The new sub-point goes last among the chosen point's children.
                selected.getOrCreateNotePoints(true).addNotePoint(point);
                if (!isPending(note)) {
                    modelRepository.addElement(point);
                }
            });
        });
        final ToolAction deletePoint = tool("Delete Point", e -> {
            final NotePoint selected = selectedPoint();
            if (current != null && selected != null) {
                final NotePointList list = selectedList();
                // Removes the point from the list that holds it, which is its parent point's list
                // or the note's.
                change(() -> list.removeMetaModelElement(selected));
            }
        });

        private ToolAction tool(String name, final java.util.function.Consumer<ActionEvent> work) {
            String text = Messages.getInstance().translate(name);
            ToolAction tool = new ToolAction(text, null, text);
            tool.addAction(new AbstractAction(text) {
                public void actionPerformed(ActionEvent e) {
                    work.accept(e);
                }
            });
            return tool;
        }

        ToolAction[] tools() {
            // Gives the tool bar order; a new array is returned on each call.
            return new ToolAction[] {newNote, deleteNote, addPoint, addSubPoint, deletePoint};
        }

        /** The observer hears of every tool of the bar that runs (none for null). */
        void setObserver(ToolActionObserver observer) {
            for (ToolAction tool : tools()) {
                tool.setObserver(observer);
            }
        }

        /** Enables the tools that can work on the chosen note and point. */
        void update() {
            // Add Note needs an owner, Delete Note needs a listed note that is in the model, Add
            // Point needs a note, and the two point tools need a chosen point.
            boolean point = selectedPoint() != null;
            enable(newNote, editable && noteOwner != null);
            enable(deleteNote, editable && current != null && !isPending(current));
            enable(addPoint, editable && current != null);
            enable(addSubPoint, editable && point);
            enable(deletePoint, editable && point);
        }

        private void enable(ToolAction tool, boolean enabled) {
            // Every action bound to a tool is switched together.
            for (Object action : tool.getActions()) {
                ((javax.swing.Action) action).setEnabled(enabled);
            }
        }
    }

    /** Whether the note is the new note not yet added to the model. */
    private boolean isPending(Note note) {
        // A note is pending while its binding is live, it has no parent, and the owner's list does
        // not hold it; once the first change adds it, indexOfNote becomes non-negative and this
        // turns false.
        return binding != null && !binding.isDisposed() && note.getParent() == null
                && (noteOwner.getNotes(false) == null || noteOwner.getNotes(false).indexOfNote(note) < 0);
    }

    /** A node showing its point's text. */
    private static final class PointNode extends DefaultMutableTreeNode {
        PointNode(NotePoint point) {
            super(point);
        }

        @Override
        public String toString() {
            // JTree shows this text and starts its editor from it; a null name shows as empty.
            return text(((NotePoint) getUserObject()).getName());
        }
    }

    /** Writes the text of an edited point to the point. */
    private final class PointTreeModel extends DefaultTreeModel {
        PointTreeModel(DefaultMutableTreeNode root) {
            super(root);
        }

        @Override
        public void valueForPathChanged(TreePath path, Object newValue) {
            Object node = path.getLastPathComponent();
            if (!(node instanceof PointNode) || loading || !editable) {
                return;
            }
            final NotePoint point = (NotePoint) ((PointNode) node).getUserObject();
            final String text = newValue == null ? "" : newValue.toString();
            // Unchanged text makes no transaction.
            if (!text.equals(text(point.getName()))) {
                change(() -> point.setName(text));
            }
        }
    }
}
