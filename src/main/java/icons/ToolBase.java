/*
 * Hands subclasses the parts of a merge context through protected getters, so each merge tool
 * reads the resolver, registry, log and project from one shared context instead of holding them
 * itself.
 */
package icons;

/**
 * Base of the tools that run over one merge of models into a project: each tool reads the merge's
 * resolver (keys and projects), its registry of resolved elements, its log and its target project
 * from the merge context it is given.
 */
public class ToolBase {

    /**
     * Set once at construction; every getter reads through it, so tools built on the same context
     * share its registry and log.
     */
    private final MergeContext context;

    public ToolBase(MergeContext context) {
        this.context = context;
    }

    public MergeContext getContext() {
        return context;
    }

    /** Gives the elements their keys and names the projects of the merge. */
    protected MergeResolver getResolver() {
        return context.getResolver();
    }

    /** The elements of the merge already matched (or tried) against the project. */
    protected ElementRegistry getRegistry() {
        return context.getRegistry();
    }

    protected MergeLog getLogger() {
        return context.getLogger();
    }

    /** The project the models are merged into. */
    protected Project getProject() {
        return context.getProject();
    }

    /** The entries of the registry: each merged element with its key and the element it resolved to. */
    protected ResolveEntry[] getLinkReferences() {
        // Asks the registry again on every call, so the entries reflect what has been resolved so
        // far.
        return getRegistry().getAll();
    }

    /** What the merge is (as its log lines name it). */
    public String getDescription() {
        return context.getDescription();
    }
}
