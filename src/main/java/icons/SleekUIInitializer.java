/*
 * One-time setup. When the init source is available, it passes the source's components,
 * containers, popup items and collection components to mui. It then sets up undo support with the
 * application's undo manager.
 */
package icons;

public class SleekUIInitializer {

    private static boolean initialized = false;


    public static void initialize() {

        if (!initialized) {
            InitSource initSource = InitSource.getInstance();

            if (initSource.isAvailable()) {
                mui.initComponents(initSource.getComponents());
                mui.initContainers(initSource.getContainers());
                mui.initPopupItems(initSource.getPopupItems());
                mui.initCollectionComponents(initSource.getCollectionComponents());
            }

            // Undo support is set up even when the init source is unavailable.
            initUndoableSupport();

            // The flag is set only after every step has succeeded, so an exception leaves it false
            // and a later call runs the setup again.
            initialized = true;
        }
    }


    private static void initUndoableSupport() {
        mud3.initUndoable3(ApplicationContext.getInstance().getUndoManager());
    }

}
