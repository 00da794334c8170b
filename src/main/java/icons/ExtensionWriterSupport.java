package icons;

/**
 * Marks a writer of the model export whose elements belong to the extension part of the
 * document rather than to the core model.
 */
public interface ExtensionWriterSupport {
}
