/*
 * Marker interface that adds nothing to OptionsView; RestApiPanel implements it.
 */
package icons;

public interface RestOptionsView extends OptionsView {
}
