package icons;

/**
 * A conflicting value whose texts run over several lines (such as a list of entries or a long
 * description). {@link ConflictEditorFactory} gives it an {@link ExtendedEditor}, which shows the
 * texts in text areas.
 */
public interface ExtendedValue extends ValueDescriptor
{
}
