package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names the projects of a merge and gives their elements keys: an element's key is its project id
 * and its element id, and the same ids always give the same key object, so that keys can be
 * looked up in the merge's registry and maps.
 */
public class MergeResolver {

    private final Project[] projects;
    private final Map<String, ElementKey> keys = new HashMap<String, ElementKey>();

    public MergeResolver(Project project, Project[] sources) {
        List<Project> all = new ArrayList<Project>();
        if (project != null) {
            all.add(project);
        }
        if (sources != null) {
            for (Project source : sources) {
                if (source != null && !all.contains(source)) {
                    all.add(source);
                }
            }
        }
        this.projects = all.toArray(new Project[all.size()]);
    }

    /** The project merged into first, then the projects merged in. */
    public Project[] getProjects() {
        return projects.clone();
    }

    /** The key of the element, or null for a null element. */
    public synchronized ElementKey keyOf(ModelElement2 element) {
        if (element == null) {
            return null;
        }
        ModelRepository repository = element.getModelRepository();
        Project project = repository == null ? null : repository.getProject();
        String containerId = project == null ? null : project.getId();
        String elementId = element.getId();
        String id = containerId + "\u0000" + elementId; //$NON-NLS-1$
        ElementKey key = keys.get(id);
        if (key == null) {
            key = new ElementKey(containerId, elementId);
            keys.put(id, key);
        }
        return key;
    }
}
