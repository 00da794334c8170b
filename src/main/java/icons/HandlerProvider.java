package icons;

/**
 * Provides the handlers used by a caller.
 */
public interface HandlerProvider {
    public PageListener getTextHandler();

    public SequenceHandler getSequenceHandler();

    public ReportSetting getIndexHandler();

    public ElementProperties getNameHandler();

    public LabelStyle getTableHandler();
}
