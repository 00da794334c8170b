/*
 * A single query; this interface keeps no state and offers no way to change the preference.
 */
package icons;

/**
 * A model element that may hold sub diagrams and says whether it wants them offered: the popup
 * menu shows no Sub Diagrams submenu for a host that does not prefer them.
 */
public interface SubDiagramHost {

	boolean isPreferSubDiagrams();
}
