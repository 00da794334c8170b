package icons;

/**
 * Registry record with a fixed id, name and kind and a settable ModelRef. matches accepts a
 * ModelRef with the same ID, or failing that one with the same kind and a name that
 * TextUtil.sameText accepts.
 */
class RegistryEntry {
    public final String id;
    public final String name;
    public final int kind;
    private ModelRef element = null;

    public RegistryEntry(String id, String name, int kind) {
        this.id = id;
        this.name = name;
        this.kind = kind;
    }

    void setElement(ModelRef element) {
        this.element = element;
    }

    ModelRef getElement() {
        return element;
    }

    public boolean matches(ModelRef e) {
        if (this.id.equals(e.getId())) {
            return true; // Matched Ids
        }
        if ((this.kind == e.getKind()) && TextUtil.sameText(this.name, e.getName())) {
            return true; // Matched kind and name
        }
        return false;
    }
}
