package icons;

import java.util.ArrayList;
import java.util.List;

public class ElementFilter {

    private ModelRepository repository;
    private String foundType;
    private String foundStereotype;
    private DiagramElement[] found;

    /**
     * The elements of the model type in the repository (only those with the stereotype, unless it
     * is null), as the model tree shows them. The result is kept and given again for the same
     * lookup until {@link #reset()}.
     */
    public DiagramElement[] findElements(ModelRepository repository, String modelType, String stereotype) {
        if (found != null && repository == this.repository && equal(modelType, foundType) && equal(stereotype, foundStereotype)) {
            return found.clone();
        }
        List<DiagramElement> result = new ArrayList<DiagramElement>();
        if (repository != null) {
            for (ModelElement element : repository.getElementsOfType(modelType)) {
                if (stereotype == null || hasStereotype(element, stereotype)) {
                    result.add(element.getMetaModelProxy());
                }
            }
        }
        this.repository = repository;
        foundType = modelType;
        foundStereotype = stereotype;
        found = result.toArray(new DiagramElement[result.size()]);
        return found.clone();
    }

    /** Drops the kept result, so the next lookup reads the repository again. */
    public void reset() {
        found = null;
        repository = null;
    }

    /**
     * Removes the entries (elements, or holders of elements) whose element is no longer in the
     * repository of the last lookup; subclasses remove more.
     */
    public void filterElements(ArrayList children) {
        if (repository == null) {
            return;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            Object child = children.get(i);
            if (child instanceof ValueHolder) {
                child = ((ValueHolder) child).getValue();
            }
            if (child instanceof DiagramElement && repository.findElementById(((DiagramElement) child).getId()) == null) {
                children.remove(i);
            }
        }
    }

    private static boolean hasStereotype(ModelElement2 element, String stereotype) {
        ElementCollection stereotypes = element.getModelPropertyAsMetaModelElementCollection("stereotypes", false);
        return stereotypes != null && stereotypes.getMetaModelElementByName(stereotype) != null;
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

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
