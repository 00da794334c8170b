/*
 * Document option item that carries a fixed display label, returned by getLabel, and the
 * documentation panel it belongs to.
 */
package icons;

class NamedOption extends DocumentOptionItem {
    final String label;
    final DocumentationPanel owner;

    NamedOption(DocumentationPanel owner, DocumentContext lOwner, boolean lNew, String lName) {
        super(lOwner, lNew);
        this.owner = owner;
        label = lName;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
