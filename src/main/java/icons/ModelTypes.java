/*
 * Maps a type to its base type in two steps: the fixed table of bean shape types is asked first,
 * then a type with a model descriptor maps to itself, and anything else to null. The table is
 * filled once, in the private constructor of the single instance, and only read afterwards.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Model types as the tools see them. A shape type that presents an element of another model type
 * (an entity bean shape presents a "Class") has that type as its base type; a model type is its own
 * base type. The restricted types are kept by the project they belong to (its bookmarks, tagged
 * value definitions, report styles and settings), so a refactoring may not move their elements.
 */
public final class ModelTypes {

    public static final String[] restrictedTypes = {
        "BookmarkFolder", "Bookmark", "TaggedValueDefinitionContainer", "ModelOrderListContainer",
        "RDStyleRepository", "RDNumberingSetting", "RDTableOfContentsTemplate", "UeXcelerInfo"
    };

    private static final ModelTypes instance = new ModelTypes();

    private final Map<String, String> baseTypes = new HashMap<String, String>();

    private ModelTypes() {
        baseTypes.put("EntityBeanClass", "Class");
        baseTypes.put("EntityBeanPrimaryKeyClass", "Class");
        baseTypes.put("SessionBeanClass", "Class");
        baseTypes.put("MessageDrivenBeanClass", "Class");
    }

    public static ModelTypes getInstance() {
        return instance;
    }

    /** The same as getBaseType. */
    public String mapName(String type) {
        return getBaseType(type);
    }

    /** The model type the shape or model type stands for; null when the type is not known. */
    public String getBaseType(String type) {
        if (type == null) {
            return null;
        }
        // e.g. "SessionBeanClass" gives "Class" straight from the table with no descriptor lookup;
        // "Class" is not in the table, so it gives "Class" only if it has a descriptor.
        String base = baseTypes.get(type);
        if (base != null) {
            return base;
        }
        return ModelDescriptor.forType(type) != null ? type : null;
    }
}
