package icons;

/**
 * Marks a model element that never mirrors another one: a refactoring cleanup that keeps such an
 * element leaves it without a mirror source.
 */
public interface MirrorExcluded {
}
