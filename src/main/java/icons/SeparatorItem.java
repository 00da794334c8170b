package icons;

/** A separator in a plug-in's ribbon band. */
public class SeparatorItem {
}
