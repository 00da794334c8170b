/*
 * Paired calls: stop comes before program changes to the texts, and start comes after them.
 */
package icons;

/**
 * Work tied to a row's text areas (e.g. listeners that follow the typing), stopped while the
 * texts are changed by the program and started again afterwards.
 */
public interface EditHook {

	void start();

	void stop();
}
