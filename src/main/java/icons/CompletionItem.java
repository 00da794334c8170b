/*
 * A completion row for one diagram element: its type icon, plus a label of the element's name
 * followed by " - " and its chain of ancestor names, outermost first, joined by dots.
 */
package icons;

class CompletionItem extends ListEntry {
    final CompletionList owner;

    CompletionItem(CompletionList owner, DiagramElement element) {
        super(null, BpmnIconFactory.getInstance().getTypeIcon(element.getModelType()), element);
        this.owner = owner;
        StringBuffer label = new StringBuffer(displayNameOf(element));
        DiagramElement parent = element.getParentProxy();
        if (parent != null) {
            StringBuffer parents = new StringBuffer();
            // Each ancestor is inserted at the front, so the order ends up outermost first.
            // Example: element A in P in R gives "A - R.P". An element with no parent keeps just
            // "A".
            while (true) {
                parents.insert(0, displayNameOf(parent));
                parent = parent.getParentProxy();
                if (parent != null) {
                    parents.insert(0, '.');
                } else {
                    break;
                }
            }
            label.append(" - ").append(parents.toString());
        }
        setLabel(label.toString());
    }

    private String displayNameOf(DiagramElement element) {
        String name = element.getNickname();
        // A null or empty nickname shows a placeholder formatted from the "<{0}>" pattern with
        // "unnamed", so no row is ever blank.
        if (name == null || name.length() == 0) {
            name = Messages.getInstance().format("<{0}>", "unnamed");
        }
        return name;
    }
}
