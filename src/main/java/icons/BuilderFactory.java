/*
 * Builds one ElementBuilder per XML element, passing along the kind string fixed at construction.
 */
package icons;

public class BuilderFactory implements Factory {

    private final String kind;

    public BuilderFactory(String kind) {
        this.kind = kind;
    }

    public Builder createElement(XmlElement xml, ModelElement2 parent) {
        return new ElementBuilder(xml, parent, this.kind);
    }
}
