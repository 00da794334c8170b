package icons;

/**
 * An element that specifies a value or an instance (the specification of an instance
 * specification): every {@link ValueSpecification} is one.
 */
public interface SpecificationElement extends ModelElement2 {
}
