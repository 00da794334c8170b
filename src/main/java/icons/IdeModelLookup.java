/*
 * One eagerly built shared instance holding a single SourceFileResolver. The field is package
 * visible, so classes in this package use it directly through getInstance().
 */
package icons;

/**
 * Finds, for the IDE-integrated actions, what of the IDE's selection the model knows: its
 * {@link #resolver} turns selected files into the source elements the synchronizer maps to the
 * model.
 */
public final class IdeModelLookup
{
    private static final IdeModelLookup INSTANCE = new IdeModelLookup();

    final SourceFileResolver resolver = new SourceFileResolver();

    private IdeModelLookup()
    {
    }

    public static IdeModelLookup getInstance()
    {
        return INSTANCE;
    }
}
