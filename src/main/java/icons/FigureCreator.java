/*
 * Factory interface returning a class figure for a given name and kind.
 */
package icons;

/**
 * Creates a class figure of a kind under a name.
 */
public interface FigureCreator {

    ClassFigure create(String name, String kind);
}
