package icons;

/**
 * Menu entry that wraps a new DatabaseConfigurationAction (the data source settings) for each instance.
 */
public class DatasourceAction extends WrappedAction {
    public DatasourceAction() {
        super(new DatabaseConfigurationAction());
    }
}
