/*
 * Anything a mapped property can belong to, identified only by its name.
 */
package icons;

/**
 * What a mapped property belongs to and takes its value from (an entity, a component).
 */
public interface HbmValue
{
    String getName();
}
