package icons;

/**
 * The look that content is painted in and code text is written to: painters and generators are
 * handed it along with what they render.
 */
public class Theme {
}
