package icons;

/**
 * An item of the content of a document being exported: a diagram, a text, a table, a
 * separator between sections... The exporter and renderer registries pick the handler for an
 * item by its class.
 */
public interface ContentItem {
}
