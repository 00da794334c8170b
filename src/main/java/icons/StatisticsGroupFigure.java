/*
 * Group figure that adds nothing to its base class.
 */
package icons;

public class StatisticsGroupFigure extends GroupBase {
}
