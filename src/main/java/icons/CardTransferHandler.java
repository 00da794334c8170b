/*
 * Keeps a reference to its list; transfer behavior is inherited unchanged.
 */
package icons;

import javax.swing.TransferHandler;

class CardTransferHandler extends TransferHandler {
    final CardList list;

    CardTransferHandler(CardList list) {
        super();
        this.list = list;
    }
}
