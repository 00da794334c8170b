package icons;

/**
 * The view of an interface with internal structure (its parts and ports drawn inside it); its
 * member compartments may have colors of their own, as on any {@link StereotypeShape}.
 */
public class StructuredInterfaceShape extends StereotypeShape {
}
