package icons;

/**
 * The canvas item of a REST resource view: a diagram that has one can have its REST API
 * generated.
 */
public class RestResourceFigure extends ViewPartHandle {

    public static final String MODEL_TYPE = "RestResource";

    public RestResourceFigure(ComponentState view, Canvas canvas) {
        super(view, canvas);
    }
}
