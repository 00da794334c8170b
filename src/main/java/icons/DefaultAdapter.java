package icons;

/**
 * Default adapter with no mappings of its own.
 */
public class DefaultAdapter extends TemplateInfoHandler {
}
