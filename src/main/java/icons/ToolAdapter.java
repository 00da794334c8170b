/*
 * A plain ToolBase subclass that only hands its merge context to the base constructor.
 */
package icons;

public class ToolAdapter extends ToolBase {

    public ToolAdapter(MergeContext context) {
        super(context);
    }
}
