package icons;

/**
 * Content item that separates two sections of an exported document; a file writer starts a new
 * file at it.
 */
public class Separator2 implements ContentItem {
}
