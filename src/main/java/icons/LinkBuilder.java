package icons;

public class LinkBuilder extends Builder implements Resolvable {

    private final String kind;
    private Link element;

    public LinkBuilder(XmlElement xml, ModelElement2 parent, String kind) {
        super(xml, parent);
        this.kind = kind;
    }

    @Override
    public void load(ModelLoadContext context) {
        XmlElement xml = getXml();
        String id = xml.getAttribute("id", null);
        String name = xml.getAttribute("name", null);

        this.element = (Link)context.createElement(id, getParent(), name, kind);

        XmlElement documentation = xml.getChild("documentation", 0);
        if (documentation != null) {
            VisioText docText = documentation.getText(0);
            if (docText != null) {
                String text = docText.getValue();
                if (text != null) {
                    if (element.getModelRepository().getModel().getNotationType() == '\u0001') {
                        // notation 1: the text is shown for the link and is the meta element's documentation
                        TextUtils.setDisplayedText(element, text);
                        ModelUtil.setDocumentation(element.getMetaModelElement(), text);
                    } else {
                        // other notations: no text shown, text kept as documentation
                        TextUtils.setDisplayedText((ModelElement2)element, null);
                        ModelUtil.setDocumentation(element, text);
                    }
                }
            }
        }
    }

    @Override
    public void link(ModelLoadContext context) {
        XmlElement xml = getXml();
        String sourceId = xml.getAttribute("source", null);
        String targetId = xml.getAttribute("target", null);

        ModelElement2 source = context.findElement(sourceId);
        ModelElement2 target = context.findElement(targetId);

        if (source != null && source.isDeleted()) { source = null; }
        if (target != null && target.isDeleted()) { target = null; }

        if (source instanceof Endpoint) {
            if (this.element instanceof Relationship) {
                ((Relationship)this.element).setFrom((Endpoint)source);
            } else {
                ((Association)this.element).getFrom().add((Endpoint)source);
            }
        } else if (source != null && this.element instanceof Relationship) {
            // an element with no end of its own stands at the side itself
            ((Relationship)this.element).setFromModelElement(source);
        }
        if (target instanceof Endpoint) {
            if (this.element instanceof Relationship) {
                ((Relationship)this.element).setTo((Endpoint)target);
            } else {
                ((Association)this.element).getTo().add((Endpoint)target);
            }
        } else if (target != null && this.element instanceof Relationship) {
            ((Relationship)this.element).setToModelElement(target);
        }

        if (this.element.getFromModelElement() == null || this.element.getToModelElement() == null) {

            // one or more endpoints are missing

            if (source == null && target == null) {
                context.addIssue(new ValidationIssue(this.element, context.getModel(), xml));
            } else {
                if (source != null && target != null) {
                    String message = " does not accept " + source.getModelType()
                            + " and " + target.getModelType()
                            + " as from/to elements.";
                    context.addIssue(new ValidationIssue(this.element, context.getModel(), 2, message, xml));
                } else if (source != null) {
                    String message = " does not accept " + source.getModelType() + " as from element.";
                    context.addIssue(new ValidationIssue(this.element, context.getModel(), 2, message, xml));
                } else if (target != null) {
                    String message = " does not accept " + target.getModelType() + " as to element.";
                    context.addIssue(new ValidationIssue(this.element, context.getModel(), 2, message, xml));
                }

                this.element.delete(null);
            }
        }
    }

    public ModelElement2 getElement() {
        return element;
    }
}
