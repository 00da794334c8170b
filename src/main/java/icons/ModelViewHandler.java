package icons;

/**
 * Handles model views. A handler overrides the hook for the sources it works on (a view, or a
 * wrapped element); any other view passes on unchanged.
 */
public abstract class ModelViewHandler extends Condition2
{
}
