/*
 * Panel content for a diagram element. When the element is a TableOfContentsTemplates diagram, a
 * scrolling list shows one translated line per template, with its title and level count, in the
 * diagram's order. For any other element the list is empty.
 */
package icons;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Presents the table of contents templates of a report designer project: their titles with the
 * number of heading levels each lists, in order.
 */
public class TableOfContentsPresenter extends DiagramViewPanel {

    public TableOfContentsPresenter(DiagramElement3 element) {
        super(element);
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        DefaultListModel<String> items = new DefaultListModel<String>();
        if (getElement() instanceof TableOfContentsTemplates) {
            for (TableOfContentsTemplateModel template : ((TableOfContentsTemplates) getElement()).getTemplates()) {
                // A template without a title or levels property shows null and 0 here, because
                // those are what its getters return.
                items.addElement(Messages.getInstance().translate("{0} ({1} levels)", template.getTitle(), template.getLevels()));
            }
        }
        return new JScrollPane(new JList<String>(items));
    }
}
