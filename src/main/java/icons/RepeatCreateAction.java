/*
 * Command that repeats creation of the selected element's type, with a menu label built from the
 * element registry's template for that type. isEnabled and getLabel both read the docking layout's
 * current selection and look up the element's type key in the registry; perform writes getLabel's
 * text onto the selection when its label is editable.
 */
package icons;

class RepeatCreateAction extends AbstractCommand {

    final ActionOwner owner;

    /**
     * Creates an action for the given owner.
     */
    RepeatCreateAction(ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEnabled() {
        boolean result = false;
        Selection sel = owner.controller.getDocking().getDockingLayout().getSelection();
        // Enabled only for a non-empty selection whose element has a registered template; an
        // unregistered type key disables it.
        if (sel != null && !sel.isEmpty()) {
            DiagramElement element = sel.getElement();
            if (element != null && owner.controller.getElementRegistry().lookup(element.getTypeKey()) != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Performs the action.
     */
    @Override
    public void perform() {
        owner.dismissMenus();
        Selection sel = owner.controller.getDocking().getDockingLayout().getSelection();
        // getLabel is computed afresh here, so the text reflects the selection at the moment of
        // performing.
        if (sel.canEditLabel()) {
            sel.setLabel(this.getLabel());
        }
    }

    @Override
    public String getLabel() {
        Selection sel = owner.controller.getDocking().getDockingLayout().getSelection();
        String result = null;
        Messages messages = Messages.getInstance();
        if (sel != null) {
            DiagramElement element = sel.getElement();
            if (element != null) {
                ElementTemplate template = owner.controller.getElementRegistry().lookup(element.getTypeKey());
                if (template != null) {
                    // A FixedElementTemplate supplies its own label; any other template gets one
                    // built from localized type names.
                    if (template instanceof FixedElementTemplate) {
                        result = ((FixedElementTemplate) template).getLabel();
                    } else {
                        StringBuffer buf = new StringBuffer(messages.get("Repeat Create"));
                        buf.append(' ');

                        ModelTypes mapper = ModelTypes.getInstance();
                        BpmnIconFactory factory = BpmnIconFactory.getInstance();

                        Element2 elt = template.getElement();
                        if (elt != null) {
                            ElementContainer container = elt.getContainer();
                            // The parent prefix is added only when the template element's
                            // container holds this very selection object, compared by identity.
                            if (container != null && container.getSelection() == sel) {
                                // append parent type
                                buf.append(messages.get(factory.getName(mapper.mapName(elt.getTypeId())))).append(" -> ");
                            }
                        }
                        // append current type name
                        String tn = template.getType().getTypeName();
                        String mapped = mapper.mapName(tn);
                        // Fall back to the raw type name when the mapper returns null, so an
                        // unmapped name goes to the icon factory unchanged.
                        buf.append(messages.get(factory.getName((mapped != null) ? mapped : tn)));
                        result = buf.toString();
                    }
                }
            }
        }
        // A missing selection, element or template leaves result null, which yields the generic
        // localized label.
        return (result == null) ? messages.get("Repeat Create Shape") : result;
    }
}
