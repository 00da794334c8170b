/*
 * For each model element being merged, finds an existing element in the current project that it
 * matches, and caches the answer. getEntry asks the resolver for the element's key and reuses a
 * registered resolve entry if there is one. Otherwise it registers a new entry and runs the search
 * that fills in its resolved element. Elements of the container-kept kinds are matched by name
 * inside their container, stereotypes by name and base type, and all others by their repository
 * and duplicate-name settings. An entry stays registered even when nothing matches, and its
 * resolved value is then null.
 */
package icons;

import java.util.Iterator;

public class ExistingElementLocator extends ToolBase {
    
    public ExistingElementLocator(MergeContext context) {
        super(context);
    }

    public ResolveEntry getEntry(ModelElement2 element) {
        return lookup(element, true);
    }

    /**
     * With fallback false a missing key simply returns null; the only caller here, getEntry,
     * always passes true.
     */
    private ResolveEntry lookup(ModelElement2 element, boolean fallback) {
        if (element != null) {
            ElementKey key = getResolver().keyOf(element);
            ResolveEntry result = getRegistry().find(key);
            // The new entry is registered before the search runs, so a later request for the same
            // key, including one reached through the parent lookup below, returns this entry
            // instead of searching again.
            if ((result == null) && fallback) {
                result = new ResolveEntry(this, element, key);
                getRegistry().register(result);
                locateExisting(result);
            }
            return result;
        } else {
            return null;
        }
    }
    
    /**
     * Sets the entry's resolved element only through the branches below, so a new entry with no
     * match keeps a null resolved value.
     */
    private void locateExisting(ResolveEntry entry) {
        ModelElement2 element = entry.getElement();
        getLogger().log("Locating existing: ", this.getDescription(), element); //$NON-NLS-1$
        // The container-kept kinds are searched with autoCreate false, so this search never
        // creates a container or child.
        if (element instanceof ModelRoot) {
            entry.setResolved(findByName(element.getName()));
        } else if (element instanceof DifficultyElement) {
            entry.setResolved(findElement(element.getName(), false));
        } else if (element instanceof DisciplineElement) {
            entry.setResolved(findDiscipline(element.getName(), false));
        } else if (element instanceof IterationElement) {
            entry.setResolved(findIteration(element.getName(), false));
        } else if (element instanceof PhaseElement) {
            entry.setResolved(findPhase(element.getName(), false));
        } else if (element instanceof PriorityElement) {
            entry.setResolved(findPriority(element.getName(), false));
        } else if (element instanceof StatusElement) {
            entry.setResolved(findStatus(element.getName(), false));
        } else if (element instanceof VersionElement) {
            entry.setResolved(findVersion(element.getName(), false));
        } else if (element instanceof Stereotype) {
            // A stereotype is matched by its name together with its base type, so equal names with
            // different base types do not collide.
            entry.setResolved(findStereotype(element.getName(), ((Stereotype)element).getBaseType()));
        } else {
            // Other elements are looked up by their repository and duplicate-name settings.
            if (1 == element.getAddToRepository()) {
                return;
            }
            // A duplicate-name value of 0 also leaves it unresolved. A value of 2 searches in the
            // element's own scope, and any other nonzero value searches the whole repository by
            // type and name.
            if (0 != element.getAllowDuplicateName()) {
                if (2 == element.getAllowDuplicateName()) {
                    ModelElement parent = element.getParent();
                    // With a parent, getEntry resolves the parent's entry first, which can recurse
                    // up the parent chain, and the child is then looked up by type and name under
                    // the parent's match.
                    if (parent != null) {
                        ModelElement2 parentElement = getEntry(parent).getResolved();
                        if (parentElement != null) {
                            ModelElement2 resolved = parentElement.getChildByName(element.getModelType(), element.getName());
                            if (resolved != null) {
                                entry.setResolved(resolved);
                            }
                        }
                    } else {
                        // Without a parent, only root elements of the same type and name are
                        // considered.
                        ModelElement2 resolved = getProject().getModelRepository().findRootByTypeAndName(element.getModelType(), element.getName());
                        if (resolved != null) {
                            entry.setResolved(resolved);
                        }
                    }
                } else {
                    ModelElement2 resolved = getProject().getModelRepository().findByTypeAndName(element.getModelType(), element.getName());
                    if (resolved != null) {
                        entry.setResolved(resolved);
                    }
                }
            }
        }
    }

    private ModelElement2 findByName(String name) {
        return getProject().getModelRepository().findRootByName(name);
    }

    /**
     * The public finders share one container search, and passing autoCreate true lets callers
     * create a missing container root or child.
     */
    public ModelElement2 findElement(String name, boolean autoCreate) {
        return findInContainer(name, "PMDifficultyContainer", "PMDifficulty", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findDiscipline(String name, boolean autoCreate) {
        return findInContainer(name, "PMDisciplineContainer", "PMDiscipline", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findIteration(String name, boolean autoCreate) {
        return findInContainer(name, "PMIterationContainer", "PMIteration", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findPhase(String name, boolean autoCreate) {
        return findInContainer(name, "PMPhaseContainer", "PMPhase", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findPriority(String name, boolean autoCreate) {
        return findInContainer(name, "PMPriorityContainer", "PMPriority", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findStatus(String name, boolean autoCreate) {
        return findInContainer(name, "PMStatusContainer", "PMStatus", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public ModelElement2 findVersion(String name, boolean autoCreate) {
        return findInContainer(name, "PMVersionContainer", "PMVersion", autoCreate); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Only the first element carrying the container stereotype is used. If the repository returns
     * no iterator or an empty one, the result is null even with autoCreate true.
     */
    private ModelElement2 findInContainer(String name, String containerType, String elementType, boolean autoCreate) {
        ModelRepository repository = getProject().getModelRepository();
        Iterator iterator = repository.findAllByStereotype(containerType);
        ModelElement2 container = null;
        if ((iterator != null) && iterator.hasNext()) {
            container = (ModelElement2)iterator.next();
            // getOrCreateRoot is reached only when the iterator's first item is itself null.
            if ((container == null) && autoCreate) {
                container = repository.getOrCreateRoot(containerType);
            }
            if (container != null) {
                ModelElement2 result = container.getChildByName(elementType, name);
                // With autoCreate true, a missing child is created in the container under the
                // given type and name; with false, the result may be null.
                if ((result == null) && autoCreate) {
                    result = container.createChild(elementType, name);
                }
                return result;
            }
        }
        return null;
    }

    private ModelElement2 findStereotype(String name, String baseType) {
        return ActionHandler.resolvePath(getProject().getModelRepository(), name, baseType);
    }
}
