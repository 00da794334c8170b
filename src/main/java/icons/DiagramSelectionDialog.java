/*
 * Builds a list dialog over a computed set of elements and returns the user's choice. The static
 * entry points gather the offered elements (given ones filtered by type, or else the project
 * repository's elements turned into proxies), build the content and preselect. They then show it
 * in a ModalDialog and read the list's selection only when the result is OK. The private
 * constructor wires the renderer, the double-click shortcut for single choice and the OK button's
 * rule.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Dialog content for choosing elements of a project: one (chooseOne) or several (chooseMany).
 * The elements offered are the given ones, or else the project's elements of the given types.
 */
public class DiagramSelectionDialog extends DialogContent {

    private final JList<DiagramElement> list;
    /**
     * Whether OK may be pressed with nothing selected; read by the button rule built at the end of
     * the constructor.
     */
    private final boolean allowNone;

    private DiagramSelectionDialog(String title, DiagramElement[] offered, boolean multiple, boolean allowNone) {
        this.allowNone = allowNone;
        list = new JList<DiagramElement>(offered);
        list.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
                DiagramElement element = (DiagramElement) value;
                String name = element.getName();
                // Elements with no name, or an empty one, are shown by their model type instead.
                String text = name != null && name.length() > 0 ? name : element.getModelType();
                return super.getListCellRendererComponent(l, text, index, selected, focus);
            }
        });
        // Double-click accepts only in single-choice mode, and only when some value is selected.
        if (!multiple) {
            list.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
                        setResult(RESULT_OK);
                        close();
                    }
                }
            });
        }
        // Without a title, the default depends on single or multiple choice and is looked up
        // through Messages.
        setTitle(title != null ? title : Messages.getInstance().get(multiple ? "Select Elements" : "Select Element"));
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JScrollPane scrollPane = new JScrollPane(list);
        scrollPane.setPreferredSize(new Dimension(320, 300));
        add(scrollPane, BorderLayout.CENTER);
        // The OK rule is passed as a lambda over the live list rather than a fixed value; with
        // allowNone false it holds only while something is selected.
        add(createOkCancelButtons(() -> this.allowNone || !list.isSelectionEmpty()), BorderLayout.SOUTH);
    }

    /**
     * Asks for one of the elements (the project's elements of the types when none are given),
     * with the origin selected at the start; null when cancelled. Without allowNone, OK needs a
     * chosen element.
     */
    public static DiagramElement chooseOne(Component parent, DiagramProject project, DiagramElement origin, String title, DiagramElement[] elements, String[] types, boolean modal, boolean allowNone) {
        DiagramElement[] offered = offered(project, elements, types);
        DiagramSelectionDialog content = new DiagramSelectionDialog(title, offered, false, allowNone);
        if (origin != null) {
            // The true flag scrolls the origin into view; an origin not among the offered elements
            // selects nothing.
            content.list.setSelectedValue(origin, true);
        }
        if (show(parent, content, modal)) {
            // getSelectedValue is the one chosen element, or null when allowNone let OK through
            // with nothing selected.
            return content.list.getSelectedValue();
        }
        return null;
    }

    /**
     * Asks for several of the available elements of the types (the project's elements of the types
     * when none are given), sorted by name if asked. The selected elements of the selected types
     * are chosen at the start. Null when cancelled.
     */
    public static DiagramElement[] chooseMany(Component parent, DiagramProject project, DiagramElement[] available, String[] types, boolean sorted, DiagramElement[] selected, String[] selectedTypes, boolean modal, boolean allowNone) {
        DiagramElement[] offered = offered(project, available, types);
        if (sorted) {
            // Sorts in place by name ignoring case; a missing name sorts as the empty string, so
            // unnamed elements come first.
            Arrays.sort(offered, Comparator.comparing(DiagramSelectionDialog::sortName, String.CASE_INSENSITIVE_ORDER));
        }
        DiagramSelectionDialog content = new DiagramSelectionDialog(null, offered, true, allowNone);
        if (selected != null) {
            // Preselection maps the selected elements onto indices of the offered array by equals,
            // keeping only those whose model type is in selectedTypes (all when it is null); for
            // example offered [A, B, C] with selected [C, A] gives indices [0, 2].
            List<Integer> indices = new ArrayList<Integer>();
            for (int i = 0; i < offered.length; i++) {
                for (DiagramElement element : selected) {
                    if (element != null && element.equals(offered[i]) && ofTypes(element, selectedTypes)) {
                        indices.add(i);
                        // The break stops at the first match, so an index is added once even when
                        // selected holds the element twice.
                        break;
                    }
                }
            }
            int[] chosen = new int[indices.size()];
            for (int i = 0; i < chosen.length; i++) {
                chosen[i] = indices.get(i);
            }
            content.list.setSelectedIndices(chosen);
        }
        if (show(parent, content, modal)) {
            // The chosen elements come back in list order, not the order they were clicked.
            return content.list.getSelectedValuesList().toArray(new DiagramElement[0]);
        }
        return null;
    }

    private static boolean show(Component parent, DiagramSelectionDialog content, boolean modal) {
        ModalDialog dialog = ModalDialog.create(parent, modal);
        dialog.setContent(content);
        // Only an OK result counts; any other result reads as cancel and the callers return null.
        return dialog.showDialog() == RESULT_OK;
    }

    /** The given elements of the types, or the project's elements of the types when none are given. */
    private static DiagramElement[] offered(DiagramProject project, DiagramElement[] given, String[] types) {
        List<DiagramElement> result = new ArrayList<DiagramElement>();
        // A given array, even an empty one, wins over the project: an empty array offers nothing
        // rather than falling back to the repository.
        if (given != null) {
            for (DiagramElement element : given) {
                if (element != null && ofTypes(element, types)) {
                    result.add(element);
                }
            }
        } else {
            // With no project, or a project without a repository, the offered list is empty.
            ModelRepository repository = project != null ? project.getRepository() : null;
            if (repository != null) {
                // A null types array takes every element; otherwise each type is fetched in turn,
                // so the offered order follows the types array.
                if (types == null) {
                    addProxies(result, repository.getAllElements());
                } else {
                    for (String type : types) {
                        addProxies(result, repository.getElementsOfType(type));
                    }
                }
            }
        }
        return result.toArray(new DiagramElement[0]);
    }

    private static void addProxies(List<DiagramElement> result, ModelElement[] elements) {
        if (elements != null) {
            for (ModelElement element : elements) {
                DiagramElement proxy = element != null ? element.getMetaModelProxy() : null;
                // Only elements with a proxy are offered, and each proxy once, even when several
                // types or elements yield it.
                if (proxy != null && !result.contains(proxy)) {
                    result.add(proxy);
                }
            }
        }
    }

    private static boolean ofTypes(DiagramElement element, String[] types) {
        // A null types array accepts any element; otherwise the element's model type must be one
        // of those listed.
        return types == null || Arrays.asList(types).contains(element.getModelType());
    }

    private static String sortName(DiagramElement element) {
        String name = element.getName();
        return name != null ? name : "";
    }
}
