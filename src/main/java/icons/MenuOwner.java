package icons;

/**
 * The module that contributes a diagram's option menus (see PresentationOptionsMenu).
 */
public interface MenuOwner {
}
