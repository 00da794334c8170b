/*
 * Holds the optional parent and the name stored for one object id in a ChangeRecord2, plus the
 * record that created it.
 */
package icons;

public class ChangedElement {

    /**
     * Fixed at construction; ChangeRecord2.addElement passes itself.
     */
    final ChangeRecord2 owner;
    private String parent;
    private String name;

    public ChangedElement(final ChangeRecord2 objectModel, final String parent, final String name) {
        super();
        this.owner = objectModel;
        this.parent = null;
        this.name = null;
        this.parent = parent;
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
