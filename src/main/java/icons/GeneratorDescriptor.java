/*
 * Keeps a process-wide, ordered registry of saved generators, keyed by name. Both static methods
 * synchronize on the class, so registering and listing from different threads work on one
 * consistent list.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A generator saved with the instant generator, known by its name (which is also the message key
 * of its menu item and what {@code runGenerator} is given). The saved generators are registered
 * here, in the order they were saved; the Instant Generator menu lists them.
 */
public class GeneratorDescriptor {

    private static final List<GeneratorDescriptor> all = new ArrayList<GeneratorDescriptor>();

    private final String name;

    public GeneratorDescriptor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds a saved generator; one of the same name is replaced in place. */
    public static synchronized void register(GeneratorDescriptor descriptor) {
        // The search by name is linear. A match keeps its position, so the menu order stays the
        // same. Names must not be null, because equals is called on each registered name.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getName().equals(descriptor.getName())) {
                all.set(i, descriptor);
                return;
            }
        }
        all.add(descriptor);
    }

    /** The saved generators, in the order they were registered. */
    public static synchronized GeneratorDescriptor[] getAll() {
        // Returns a copy, so callers cannot change the registry.
        return all.toArray(new GeneratorDescriptor[all.size()]);
    }
}
