/*
 * Static lookups that turn ids, paths and references into elements of a ProjectModel. findElement
 * first tries to read the path as a cross-project key and, if that succeeds, recurses into the
 * model that the project reference resolves to. Otherwise it asks ElementFinder and, on a miss,
 * climbs to the parent path, finds the parent the same way, and scans the parent's children and
 * property values for an element with the same id. The smaller helpers return null for a null
 * model or id, and otherwise hand the work to the model's diagram project or model repository.
 */
package icons;

/**
 * Static utility methods for resolving elements within a model.
 * Centralizes element lookup and reference resolution logic.
 */
public class ModelResolver
{
    public static final JsonObject resolveRef(final String ref) throws Exception
    {
        // Any exception raised while parsing passes straight to the caller; nothing is caught
        // here.
        return JsonParser.parse(ref);
    }

    /**
     * Looks up an element in the model based on an element reference.
     */
    public static JsonObject findElement(final ProjectModel model, final TextValue element)
    {
        JsonObject found = null;

        // A non-null result is handled as a reference into another project. A null result means
        // the path is looked up in this model.
        final ParsedKey ref = new KeyParser().parse(element.getPath());
        if (ref != null)
        {
            // The registry is requested with false. If there is no registry, or the project key
            // names no reference, found stays null.
            final ProjectRegistry context = model.getProjectRegistry(false);
            if (context != null)
            {
                final ProjectReference mref = context.findReference(ref.getProjectKey());
                if (mref != null)
                {
                    // Only the element part of the key is passed on, and it is looked up in the
                    // model that the reference resolves to, so the recursion runs in that
                    // project's model.
                    found = findElement(mref.resolve(model), new TextValue(ref.getElementPath()));
                }
            }
        }
        else
        {
            // The fallback below is recursive, because the parent is itself looked up with
            // findElement. A miss therefore walks up the path one level at a time until some
            // ancestor is found or no parent path is left.
            found = new ElementFinder(model).find(element);
            if (found == null)
            {
                // Not found directly: search the children and property values of the parent
                final String parentId = TextUtils3.getParentPath(element.getPath());
                if (parentId != null)
                {
                    final JsonObject parent = findElement(model, new TextValue(parentId));
                    if (parent != null)
                    {
                        final JsonValue childValue = parent.getChildren();
                        // Children count only when the value really is an Object[]. Any other
                        // shape skips the child scan and goes straight to the properties.
                        final Object[] children = childValue != null && childValue.getValue() instanceof Object[] ? (Object[]) childValue.getValue() : null;
                        if (children != null)
                        {
                            for (int i=0; i<children.length; i++)
                            {
                                // Non-JsonObject entries are ignored. The first child whose id
                                // equals the requested id is returned, and children are searched
                                // before properties.
                                if (children[i] instanceof JsonObject)
                                {
                                    final JsonObject obj = (JsonObject)children[i];
                                    if (obj.getId().equals(element.getId()))
                                    {
                                        return obj;
                                    }
                                }
                            }
                        }

                        final JsonValue[] props = parent.getProperties();
                        if (props != null)
                        {
                            for (int i=0; i<props.length; i++)
                            {
                                // A property value may be an array of objects or a single object,
                                // and both forms are searched. Values of any other type are
                                // skipped.
                                final Object obj = props[i].getValue();
                                if (obj instanceof Object[])
                                {
                                    final Object[] arr = (Object[])obj;
                                    for (int j=0; j<arr.length; j++)
                                    {
                                        if (arr[j] instanceof JsonObject)
                                        {
                                            final JsonObject o = (JsonObject)arr[j];
                                            if (o.getId().equals(element.getId()))
                                            {
                                                return o;
                                            }
                                        }
                                    }
                                }
                                else
                                if (obj instanceof JsonObject)
                                {
                                    final JsonObject o = (JsonObject)obj;
                                    if (o.getId().equals(element.getId()))
                                    {
                                        return o;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reaching this line means the direct lookup or the cross-project route decided the
        // result; the parent scan returns early when it succeeds.
        return found;
    }

    /**
     * Gets the element ID from various element types.
     */
    public static String getElementId(final Object element)
    {
        // The first type that matches wins. Descriptor supplies its getRefId rather than an id,
        // and an object of any other type yields null.
        if (element instanceof JsonObject)
        {
            return ((JsonObject)element).getId();
        }
        if (element instanceof DiagramElement3)
        {
            return ((DiagramElement3)element).getId();
        }
        if (element instanceof ComponentState)
        {
            return ((ComponentState)element).getId();
        }
        if (element instanceof ModelElement2)
        {
            return ((ModelElement2)element).getId();
        }
        if (element instanceof Descriptor)
        {
            return ((Descriptor)element).getRefId();
        }
        return null;
    }

    /**
     * Compares two strings for equality, handling nulls.
     */
    public static boolean isSameText(final String text1, final String text2)
    {
        // The == also covers the case where both are null. For example, (null, null) gives true,
        // while (null, "a") and ("a", null) give false.
        return text1 == text2 || (text1 != null && text1.equals(text2));
    }

    /**
     * Finds a diagram element by ID in the model.
     */
    public static DiagramElement3 findElementById(final ProjectModel model, final String id)
    {
        if (model != null && id != null)
        {
            // Only the diagram project is searched, not the model repository that
            // findContainerById uses.
            return model.getDiagramProject().findDiagramElement(id);
        }
        return null;
    }

    /**
     * Finds a model view by ID in the model.
     */
    public static ModelView findModelView(final ProjectModel model, final String id)
    {
        if (model != null && id != null)
        {
            // The id is split in two: the last segment is the view's name and the rest is the id
            // of the container that owns the views. An id with no parent part yields null.
            final String name = TextUtils3.getLastSegment(id);
            final String modelId = TextUtils3.getParentPath(id);
            if (modelId != null)
            {
                final ModelElement2 modelElement = findContainerById(model, modelId);
                if (modelElement != null)
                {
                    final ModelView[] views = modelElement.toModelViewArray();
                    if (views != null)
                    {
                        for (int i=0; i<views.length; i++)
                        {
                            // The first view whose name equals the last segment, under
                            // isSameText's null rules, is returned, so views with duplicate names
                            // resolve to the earliest one.
                            if (isSameText(name, views[i].getName()))
                            {
                                return views[i];
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Finds a diagram by ID in the model.
     */
    public static DiagramElement3 findDiagramById(final ProjectModel model, final String id)
    {
        if (model != null && id != null)
        {
            // Uses findDiagram on the diagram project, unlike findElementById, which searches
            // diagram elements.
            return model.getDiagramProject().findDiagram(id);
        }
        return null;
    }

    /**
     * Finds a particular model element in the model.
     */
    public static ModelElement2 findContainerById(final ProjectModel model, final String id)
    {
        if (model != null && id != null)
        {
            // Searches the model repository, not the diagram project.
            return model.getModelRepository().findModelElement(id);
        }
        return null;
    }
}
