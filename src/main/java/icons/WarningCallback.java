/*
 * Implementers receive the affected items as a raw ArrayList through handle, which is the only
 * method.
 */
package icons;

import java.util.ArrayList;

/**
 * Told of what a task had to leave out or could not do, so the user can be warned; the
 * arguments are the items concerned.
 */
interface WarningCallback {

	void handle(ArrayList messageArgs);
}
