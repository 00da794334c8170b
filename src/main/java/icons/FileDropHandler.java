/*
 * Accepts files dropped on the launcher window and hands them to the window's model. A Java file
 * list is accepted on every platform. On Linux, a String-backed flavor named text/uri-list is also
 * accepted. There the model first tries to import the transferable itself before the file-list
 * path is used.
 */
package icons;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;

import javax.swing.TransferHandler;

class FileDropHandler extends TransferHandler {
    final StartupLauncher window;

    FileDropHandler(StartupLauncher window) {
        this.window = window;
    }

    @Override
    public boolean canImport(TransferHandler.TransferSupport info) {
        boolean result = info.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
        if (!result && OsUtil.isLinux()) {
            Transferable trans = info.getTransferable();
            DataFlavor[] flavors = trans.getTransferDataFlavors();
            // The loop stops at the first matching flavor because its condition tests !result.
            for (int i = 0, count = flavors.length; !result && i < count; i++) {
                DataFlavor flavor = flavors[i];
                if (flavor.getRepresentationClass() == String.class &&
                        flavor.getHumanPresentableName().equals("text/uri-list")) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public boolean importData(TransferHandler.TransferSupport info) {
        boolean result = false;
        if (canImport(info)) {

            Transferable trans = info.getTransferable();
            boolean fileDropped = false;
            if (OsUtil.isLinux()) {
                fileDropped = window.model.importTransferable(trans);
            }
            // Runs on other platforms, or when the Linux import does not report success. Any
            // failure reading the file list, such as an unsupported flavor, is logged rather than
            // thrown.
            if (!fileDropped) {
                try {
                    final Object data = trans.getTransferData(DataFlavor.javaFileListFlavor);
                    // Data that is not a List is ignored without a message.
                    if (data instanceof List) {
                        window.model.openFiles((List) data);
                    }
                }
                catch (Exception ex) {
                    ErrorLogger.logException(ex);
                }
            }
        }
        return result;
    }
}
