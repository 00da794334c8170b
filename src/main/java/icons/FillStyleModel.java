package icons;

/**
 * Stored fill style of a shape (colour, kind, opacity, image state), as the syncs of groups,
 * images and bounds create it; {@link FillStyleAdapter} copies it to and from the view.
 */
public class FillStyleModel extends FillStyleState {
}
