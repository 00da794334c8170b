/*
 * Opens the online store in the browser, with an edition parameter chosen from
 * ProductEdition.editionCode.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.ProductEdition;

class BuyLicenseListener implements ActionListener {
    final ActivationFailureDialog dialog;

    BuyLicenseListener(ActivationFailureDialog activationFailureDialog) {
        this.dialog = activationFailureDialog;
    }

    public void actionPerformed(ActionEvent e) {
        final String officialEdition;
        
        // Codes 14, 12 and 7 map to "ee", "pe" and "se"; any other code, such as 0, falls back to
        // "me".
        if (ProductEdition.editionCode == 14) {
            officialEdition = "ee";
        } else if (ProductEdition.editionCode == 12) {
            officialEdition = "pe";
        } else if (ProductEdition.editionCode == 7) {
            officialEdition = "se";
        } else {
            officialEdition = "me";
        }
        
        try {
            BrowserLauncher.open(
            "http://www.acme-modeler.example/shop/buy.jsp?license=subscription&edition=" + officialEdition);
        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }
}
