/*
 * Row adapter that reads and writes its height through a SeriesTable. It uses
 * SeriesTable.DEFAULT_HEIGHT as the default height.
 */
package icons;

public class WebTableColumnAdapter extends TableRow {
    public WebTableColumnAdapter(SeriesTable exKey) {
        super(exKey);
    }
    @Override
    protected void setModelHeight(Object key, int x) {
        ((SeriesTable) key).setHeight(x); 
    }
    @Override
    protected int getModelHeight(Object key) {
        return ((SeriesTable) key).getHeight();
    }
    @Override
    protected int getDefaultHeight() {
        return SeriesTable.DEFAULT_HEIGHT;
    }
}
