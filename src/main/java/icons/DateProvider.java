/*
 * Interface for anything that supplies one Date on request.
 */
package icons;

import java.util.Date;

/** Gives the date that something (e.g. a stamp on an exported image) is marked with. */
public interface DateProvider {
	Date getDate();
}
