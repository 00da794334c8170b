/*
 * Builds a single-selection list of model elements gathered from every page of the document,
 * walking each element's children depth-first and letting the filter model decide which to show.
 * initialize must be called before use: it creates the filter model, fills the list and lays out
 * the content, so a subclass's createFilterModel override takes effect there. The dialog's result
 * decides what getSelectedElement returns: the selection only after OK, otherwise the initial
 * element.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Dialog content that offers the named elements of a drawing's pages for choosing one. The
 * elements offered are those its filter model (see {@link #createFilterModel()}) accepts; the
 * element given first is selected at the start and is the answer unless another is chosen and
 * confirmed.
 */
public class ElementChooserDialog extends DialogContent {

    private final ModelElement initial;
    private final DiagramDocument document;
    private final DefaultListModel<ModelElement> elements = new DefaultListModel<ModelElement>();
    private final JList<ModelElement> list = new JList<ModelElement>(elements);
    private FilterModel filterModel;

    public ElementChooserDialog(ModelElement selected, DiagramDocument document) {
        super();
        this.initial = selected;
        this.document = document;
    }

    /** Builds the content: fills the list through the filter model and adds OK and Cancel. */
    public void initialize() {
        setTitle(Messages.getInstance().get("Select Element")); //$NON-NLS-1$
        filterModel = createFilterModel();
        fill();
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            // Shows each element by its name: the default renderer is handed the name string
            // instead of the element.
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
                ModelElement element = (ModelElement) value;
                return super.getListCellRendererComponent(l, element.getName(), index, selected, focus);
            }
        });
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double-click confirms like OK, but only when an element is selected.
                if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
                    setResult(RESULT_OK);
                    close();
                }
            }
        });
        // The initial element is preselected only if the filter let it into the list; otherwise
        // the list starts unselected, though getSelectedElement still falls back to it.
        if (initial != null && elements.contains(initial)) {
            list.setSelectedValue(initial, true);
        }
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setPreferredSize(new Dimension(320, 300));
        add(scrollPane, BorderLayout.CENTER);
        // The condition passed with the buttons is true only while an element is selected.
        add(createOkCancelButtons(() -> list.getSelectedValue() != null), BorderLayout.SOUTH);
    }

    /** The tests the offered elements pass; by default only named elements are offered. */
    protected FilterModel createFilterModel() {
        FilterModel model = new FilterModel();
        // An element passes only when it has a non-null name of at least one character.
        model.addPredicate(element -> element.getName() != null && element.getName().length() > 0);
        return model;
    }

    /** Whether an extra filter of a subclass applies now; the plain chooser has none. */
    protected boolean isFilterActive() {
        return false;
    }

    /** The drawing whose elements are offered. */
    public DiagramDocument getDocument() {
        return document;
    }

    /** The element chosen and confirmed, else the element given first. */
    public ModelElement getSelectedElement() {
        ModelElement chosen = list.getSelectedValue();
        // Cancel, or OK with no selection, gives back the initial element, which may itself be
        // null.
        return getResult() == RESULT_OK && chosen != null ? chosen : initial;
    }

    private void fill() {
        elements.clear();
        // An identity set marks visited elements, so an element reachable from two pages or two
        // parents is offered once, and a cycle in the child links cannot recurse forever. Distinct
        // elements that are merely equal are all kept.
        Set<ModelElement> seen = Collections.newSetFromMap(new IdentityHashMap<ModelElement, Boolean>());
        // A null document, or a null page array, leaves the list empty.
        ModelRoot[] pages = document == null ? null : document.getPages();
        if (pages != null) {
            for (ModelRoot page : pages) {
                for (ModelElement element : page.getElements()) {
                    addTree(element, seen);
                }
            }
        }
    }

    /** Offers the element and its children, each once. */
    private void addTree(ModelElement element, Set<ModelElement> seen) {
        // An element is marked seen before the filter runs, so a rejected element is still walked
        // once and its accepted children still appear.
        if (!seen.add(element)) {
            return;
        }
        if (filterModel.accept(element)) {
            elements.addElement(element);
        }
        // Children are visited right after their parent, so the list reads in pre-order: a parent,
        // then its subtree, then the next sibling.
        for (ModelElement child : element.getChildren()) {
            addTree(child, seen);
        }
    }
}
