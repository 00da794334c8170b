/*
 * Static front for one shared WireframeDelegate: each call forwards to the delegate given to
 * setDelegate. With no delegate set, the setters do nothing, getContext returns null, and
 * isShowing falls back to the component's own isShowing.
 */
package icons;

import java.awt.Component;

public class WireframeRegistry {

    private static WireframeDelegate delegate;
    
    public static void setDelegate(WireframeDelegate value) {
        
        delegate = value;
    }
    
    private static WireframeDelegate getDelegate() {
        
        return delegate;
    }
    
    public static void setContext(StoryboardState context) {
        
        WireframeDelegate w = getDelegate();
        if (w != null) {
            w.setContext(context);
        }
    }
    
    public static StoryboardState getContext() {
        
        WireframeDelegate w = getDelegate();
        if (w != null) {
            return w.getContext();
        }
        
        return null;
    }
    
    public static void setSelection(UndoManager m) {
        WireframeDelegate w = getDelegate();
        if (w != null) {
            w.setSelection(m);
        }
    }

    /** Same as setSelection(UndoManager), for the manager the recorder records into. */
    public static void setSelection(UndoRecorder m) {
        // A null recorder forwards a null manager instead of throwing.
        setSelection(m == null ? null : m.getManager());
    }
    
    /**
     * c must be non-null when no delegate is set.
     */
    public static boolean isShowing(Component c) {
        WireframeDelegate w = getDelegate();
        if (w != null) {
            return w.isShowing(c);
        }
        else {
            return c.isShowing();
        }
    }
    
}
