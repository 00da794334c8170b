package icons;

/** A place kept free in a plug-in's ribbon band. */
public class PlaceholderItem {
}
