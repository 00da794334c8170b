/*
 * Exposes one model element, given directly or through a diagram element, as an ElementSource
 * whose children are looked up by a type filter. getChildren sends special filter names to
 * dedicated accessors (user stories, step containers, comments, constraints, tagged values) and
 * passes everything else to toChildArray. Every accessor reads modelElement, so a source built
 * from an unsupported object fails on its first use.
 */
package icons;

import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.property.IModelProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class ModelElementSource2 implements ElementSource {

    /**
     * Kept only when the source was a diagram element; the methods here read only modelElement.
     */
    private IDiagramElement diagramElement = null;
    private IModelElement modelElement = null;


    /**
     * Only diagram elements, which are unwrapped to their model element, and model elements are
     * accepted. Any other object leaves both fields null.
     */
    public ModelElementSource2(Object element) {
        if (element instanceof IDiagramElement) {
            this.diagramElement = (IDiagramElement) element;
            // The model element is unwrapped once here, so later calls never go back through the
            // diagram element.
            this.modelElement = diagramElement.getMetaModelElement();
        } else if (element instanceof IModelElement) {
            this.modelElement = (IModelElement) element;
        }
    }

    public String getId() {
        return modelElement.getId();
    }

    /**
     * Filters are checked in order. Use case filters apply only to use cases. "Comment" and
     * "ConstraintElement" fall through to the generic lookup when nothing is found. A null filter
     * returns tagged values for containers and all children otherwise.
     */
    public IModelElement[] getChildren(String filter) {
        if (filter != null) {
            // special querying for use cases
            if ("UserStory".equals(filter) && modelElement instanceof IUseCase) {
                return ((IUseCase)modelElement).toUserStoryArray();
            }
            // As with user stories, this applies only to use cases; for any other element,
            // "StepContainer" reaches toChildArray(filter).
            if ("StepContainer".equals(filter) && modelElement instanceof IUseCase) {
                return ((IUseCase)modelElement).toStepContainerArray();
            }
            if ("Comment".equals(filter)) {
                // Once the "comments" property exists, its collection is returned even if empty,
                // with no fallback.
                IModelProperty property = modelElement.getModelPropertyByName("comments");
                if (property != null) {
                    return property.getValueAsModelCollection();
                }
            } else if ("ConstraintElement".equals(filter)){
                // A null or empty iterator falls through to toChildArray(filter) below instead of
                // returning an empty array.
                Iterator iter = this.modelElement.constraintsIterator();
                if (iter != null) {
                    if (iter.hasNext()) {
                        // Copies the constraints into a list so they can be returned as a typed
                        // array; each item is cast to IModelElement.
                        Collection constraints = new ArrayList();
                        while (iter.hasNext()) {
                            IModelElement element = (IModelElement) iter.next();
                            constraints.add(element);
                        }
                        // The array is sized exactly to the number of constraints found.
                        return (IModelElement[]) constraints.toArray(new IModelElement[constraints.size()]);
                    }
                }
            }
            // For example, "TaggedValue" on an element that is not a tagged value container is
            // passed to toChildArray("TaggedValue").
            if (modelElement instanceof ITaggedValueContainer) {
                // "TaggedValue" uses the helper rather than toChildArray, and only for tagged
                // value containers.
                if ("TaggedValue".equals(filter)) {
                    return TaggedValueHelper.toTaggedValueArray((ITaggedValueContainer) modelElement);
                } else {
                    return modelElement.toChildArray(filter);
                }
            } else {
                return modelElement.toChildArray(filter);
            }
        } else {
            // With no filter, a tagged value container returns only its tagged values, not its
            // other children.
            if (modelElement instanceof ITaggedValueContainer) {
                return TaggedValueHelper.toTaggedValueArray((ITaggedValueContainer) modelElement);
            } else {
                return modelElement.toChildArray();
            }
        }
    }

    public String getNickname() {
        return modelElement.getNickname();
    }


}
