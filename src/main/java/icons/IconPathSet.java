package icons;

/**
 * A set of image paths: an interface whose constants are resource paths of images (under
 * src/main/resources), loaded through the icon loader. Diagram image sets have their own
 * {@link DiagramIconSet}.
 */
public interface IconPathSet {
}
