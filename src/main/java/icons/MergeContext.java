/*
 * Bundles the objects of one merge so that tools can share them. The target project and the
 * description are fixed, the resolver is built from the target and the source projects, and every
 * context gets its own registry and log. No field can be replaced, so all tools of one merge see
 * the same instances.
 */
package icons;

/**
 * The state of one merge of models into a project, shared by the tools that run over it (see
 * {@link ToolBase}): the target project, the resolver of keys and projects, the registry of
 * resolved elements and the merge's log.
 */
public class MergeContext {

    private final Project project;
    private final String description;
    private final MergeResolver resolver;
    private final ElementRegistry registry = new ElementRegistry();
    private final MergeLog logger = new MergeLog();

    /**
     * @param project the project merged into
     * @param sources the projects whose models are merged in
     * @param description what the merge is, for the log
     */
    public MergeContext(Project project, Project[] sources, String description) {
        this.project = project;
        this.description = description;
        // The sources array goes only to the resolver; the context keeps no reference to it.
        this.resolver = new MergeResolver(project, sources);
    }

    public Project getProject() {
        return project;
    }

    public String getDescription() {
        return description;
    }

    public MergeResolver getResolver() {
        return resolver;
    }

    public ElementRegistry getRegistry() {
        return registry;
    }

    public MergeLog getLogger() {
        return logger;
    }
}
