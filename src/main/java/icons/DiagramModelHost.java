/*
 * Lets a component that shows model elements report which diagram it shows.
 */
package icons;

/** What shows a diagram's model elements: the diagram it shows. */
public interface DiagramModelHost {

  DiagramElement3 getDiagram();
}
