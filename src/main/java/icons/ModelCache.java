/*
 * Every cache enrols itself in a weakly held static set on construction, so clear can reach all
 * live caches without keeping them in memory. A cache no longer referenced drops out of the set
 * and is skipped. clear only notifies; the listeners do the rereading.
 */
package icons;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The cached model data of a repository that views show (such as the names drawn for model links).
 * When the cache is dropped and built again (see {@link #clear()}) the listeners of "cacheRebuilt"
 * on its property support are told, so they read and draw their texts again.
 */
public class ModelCache {
    public static final String CACHE_REBUILT = "cacheRebuilt";

    private static final Set<ModelCache> LIVE = Collections.newSetFromMap(new WeakHashMap<ModelCache, Boolean>());

    private final ModelRepository repository;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);

    public ModelCache(ModelRepository repository) {
        this.repository = repository;
        // The set is not synchronized on its own, so each access locks it.
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    public PropertyChangeSupport getPropertySupport() {
        return support;
    }

    /** Drops the cached data of every repository's cache; each tells its listeners it was rebuilt. */
    public static void clear() {
        List<ModelCache> caches;
        synchronized (LIVE) {
            // Copied under the lock and fired outside it, so listeners may create caches while
            // being told.
            caches = new ArrayList<ModelCache>(LIVE);
        }
        for (ModelCache cache : caches) {
            cache.rebuilt();
        }
    }

    private void rebuilt() {
        // With a null old value PropertyChangeSupport delivers the event every time; the new value
        // is this cache's repository.
        support.firePropertyChange(CACHE_REBUILT, null, repository);
    }

    /** Opens the project file at the path in the window; the cached data is then built again. */
    public static void load(String path, AppContext4 context) {
        // Caches are cleared only when the open succeeds.
        if (context.openProject(path)) {
            clear();
        }
    }
}
