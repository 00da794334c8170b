package icons;

/**
 * A shape on a diagram canvas that shows a toolbar of its own (see ShowShapeToolbarAction).
 */
interface ToolbarSupport {
}
