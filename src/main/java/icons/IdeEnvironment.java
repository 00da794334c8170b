/*
 * Reports whether the running IDE has project support, based on whether its global lookup holds at
 * least one ProjectFactory.
 */
package icons;

import org.netbeans.spi.project.ProjectFactory;
import org.openide.util.Lookup;

/**
 * What the IDE the modeller runs in offers to the integration.
 */
public final class IdeEnvironment
{
    private IdeEnvironment()
    {
    }

    /** The IDE has project support: at least one kind of project is registered with it. */
    public static boolean isProjectSupportEnabled()
    {
        return !Lookup.getDefault().lookupAll(ProjectFactory.class).isEmpty();
    }
}
