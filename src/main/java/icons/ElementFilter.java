package icons;

public class ElementFilter {

    /**
     * Returns false for every element, null included, unless a subclass overrides it.
     */
    public boolean accepts(ModelElement2 element) {
        return false;
    }

    /**
     * The same test for the plug-in view of an element: the element it stands for is tested
     * (null for a view of no project element).
     */
    public boolean accepts(com.vp.plugin.model.IModelElement element) {
        return accepts(MetaModelElementWrapper.unwrap(element));
    }
}
