package icons;

/**
 * The description of a model type that node specs consult when they make elements of it (see
 * {@link TypeDescriptorHandler}); {@link ModelDescriptor} gives it.
 */
public interface TypeDescriptor extends ModelTypeInfo {
}
