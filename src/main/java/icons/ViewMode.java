/*
 * Global mode kept in a volatile static, so a change made on one thread is seen by readers on
 * other threads; setCurrent(null) resets it to DEFAULT.
 */
package icons;

/**
 * How views are brought in line with their models. In DEFAULT mode a removed view makes its whole
 * layout dirty; in INCREMENTAL mode only the views that changed are laid out again.
 */
public enum ViewMode {
    DEFAULT,
    INCREMENTAL;

    private static volatile ViewMode current = DEFAULT;

    public static ViewMode current() {
        return current;
    }

    public static void setCurrent(ViewMode mode) {
        current = mode == null ? DEFAULT : mode;
    }
}
