package icons;

public class ElementFilter {

    /**
     * Returns false for every element, null included, unless a subclass overrides it.
     */
    public boolean accepts(ModelElement2 element) {
        return false;
    }
}
