/*
 * Pairs the model type and shape type an import maps an element to; both are fixed when built.
 */
package icons;

/**
 * The model type and shape type that an imported element becomes.
 */
public class TypeMapping {
    private final String modelType;
    private final String shapeType;

    public TypeMapping(String modelType, String shapeType) {
        this.modelType = modelType;
        this.shapeType = shapeType;
    }

    /** The type of the model element to create, or null for a shape without model element. */
    public String getModelType() {
        return modelType;
    }

    public String getShapeType() {
        return shapeType;
    }

    @Override
    public String toString() {
        // A null model type prints as "null", e.g. "null/X".
        return modelType + "/" + shapeType;
    }
}
