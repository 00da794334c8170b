/*
 * Contract for collecting confirmation rows and reading them back afterwards as one collection.
 */
package icons;

import java.util.Collection;

interface ConfirmationRowContainer {
    Collection getConfirmations();

    void addConfirmation(ConfirmationRow confirmation);
}
