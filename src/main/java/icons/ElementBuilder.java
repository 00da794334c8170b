package icons;

public class ElementBuilder extends Builder implements Resolvable {

    private final String kind;
    private ModelElement2 element;

    public ElementBuilder(XmlElement xml, ModelElement2 parent, String kind) {
        super(xml, parent);
        this.kind = kind;
    }

    @Override
    public void load(ModelLoadContext context) {
        XmlElement xml = getXml();
        String id =  xml.getAttribute("id", null);
        String name = xml.getAttribute("name", null);

        this.element = context.createElement(id, getParent(), name, kind);

        element.setNickname(name);

        XmlElement documentation = xml.getChild("documentation", 0);
        if (documentation != null) {
            VisioText docText = documentation.getText(0);
            if (docText != null) {
                String text = docText.getValue();
                if (text != null) {
                    if (element.getModelRepository().getModel().getNotationType() == '\u0001') {
                        TextUtils.setDisplayedText(element, text);
                        ModelUtil.setDocumentation(element, text);
                    } else {
                        TextUtils.setDisplayedText(element, null);
                        ModelUtil.setDocumentation(element, text);
                    }
                }
            }
        }
    }

    public ModelElement2 getElement() {
        return element;
    }
}
