package icons;

/** A spacer in a plug-in's ribbon band. */
public class SpacerItem {
}
