package icons;

/**
 * The options a shape importer passes along while it imports one shape.
 */
public class ShapeOptions {
}
