/*
 * Menu item for one candidate parent element. Its label is the element's name followed by its
 * dotted ancestor path in parentheses, and it shows the element's type icon. The given listener
 * receives its clicks, and getTerm returns the element.
 */
package icons;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class ParentModelMenuItem extends JMenuItem {
    private ModelElement2 term;
    final GlossaryManager manager;

    public ParentModelMenuItem(GlossaryManager manager, ActionListener listener, ModelElement2 term) {
        super();
        this.manager = manager;
        this.term = term;
        String name = ElementNamer.getName(this.term, false, false);
        DiagramElement parentModel = this.term.getParentProxy();
        if (parentModel != null) {
            StringBuffer buf = new StringBuffer();
            if (name != null) {
                buf.append(name);
            }
            buf.append(" (");
            StringBuffer path = new StringBuffer();
            // Walks up the parent proxies and puts each name in front of the path. For element X
            // under B under A, the path goes "B", ".B", then "A.B", and the label reads "X (A.B)".
            do {
                if (path.length() > 0) {
                    path.insert(0,'.');
                }
                String path_name = ElementNamer.getName(parentModel, false, false);
                if (path_name != null) {
                    path.insert(0,path_name);
                }
                parentModel = parentModel.getParentProxy();
            } while (parentModel != null);
            buf.append(path.toString());
            buf.append(')');
            name = buf.toString();
        }
        // Without a parent, the label is just the name, which may be null.
        setText(name);
        setIcon(BpmnIconFactory.getInstance().getTypeIcon(this.term.getModelType()));
        this.addActionListener(listener);
    }
    public ModelElement2 getTerm() {
        return this.term;
    }
}
