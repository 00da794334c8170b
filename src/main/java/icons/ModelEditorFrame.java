/*
 * Declares only getModel, so any frame type can hand its FrameDisplay to callers.
 */
package icons;

/**
 * A frame that edits a model element in a form rather than on a canvas; its model is the scroll
 * position of the form, which callers set to move it to a saved place.
 */
public interface ModelEditorFrame {

    FrameDisplay getModel();
}
