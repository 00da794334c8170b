package icons;

/**
 * Menu entry that wraps a new DatasourceCommand for each instance.
 */
public class DatasourceAction extends WrappedAction {
    public DatasourceAction() {
        super(new DatasourceCommand());
    }
}
