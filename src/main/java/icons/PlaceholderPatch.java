package icons;

/**
 * Empty placeholder class.
 */
class PlaceholderPatch {
}
