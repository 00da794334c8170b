/*
 * Maps each association role name to the property generated for it during one mapping run, so the
 * opposite side can look up its mappedBy value.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of one mapping generation: the property that stands for each association role, so
 * that the opposite side of a role can name it (mappedBy).
 */
public class OrmMappingContext
{
    private final Map<String, String> roleProperties = new HashMap<String, String>();

    /** Records the property generated for an association role. */
    public void registerRole(String roleName, String propertyName)
    {
        roleProperties.put(roleName, propertyName);
    }

    /** The property of the opposite entity that stands for the role; the role name if none recorded. */
    public String getOppositeName(String roleName)
    {
        String name = roleProperties.get(roleName);
        // After registerRole("owner", "ownerAccount") this gives "ownerAccount", while an
        // unregistered "items" gives "items".
        return name != null ? name : roleName;
    }
}
