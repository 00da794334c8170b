/*
 * Holds one element being merged, its lookup key, the locator that created it, and the existing
 * element it was matched to. Owner, element and key are fixed at construction, and only the match
 * can change later.
 */
package icons;

public class ResolveEntry {

    private ExistingElementLocator owner;
    private ModelElement2 element;
    private ElementKey key;
    /**
     * Filled in by the locator's search and left null when no existing element matches; link
     * updates skip entries whose match is null or is the element itself.
     */
    private ModelElement2 resolved;
    
    public ResolveEntry(ExistingElementLocator owner, ModelElement2 element, ElementKey key) {
        init(owner, element, key);
    }

    private void init(ExistingElementLocator owner, ModelElement2 element, ElementKey key) {
        setOwner(owner);
        setElement(element);
        setKey(key);
    }

    private void setOwner(ExistingElementLocator owner) {
        this.owner = owner;
    }

    public ExistingElementLocator getOwner() {
        return owner;
    }

    private void setElement(ModelElement2 element) {
        this.element = element;
    }

    public ModelElement2 getElement() {
        return element;
    }

    private void setKey(ElementKey key) {
        this.key = key;
    }

    public ElementKey getKey() {
        return key;
    }

    public void setResolved(ModelElement2 resolved) {
        this.resolved = resolved;
    }

    public ModelElement2 getResolved() {
        return resolved;
    }
}
