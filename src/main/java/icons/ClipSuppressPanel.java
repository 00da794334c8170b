/*
 * Wraps one child component in a BorderLayout panel and can stop that child from painting, either
 * always or until the panel's height equals a requested value. It does this by painting the
 * children through an empty clip.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Shape;

import javax.swing.JPanel;

class ClipSuppressPanel extends JPanel{
    private boolean suppressAll = true;

    private boolean suppressUntilResized = false;

    private int savedHeight = 0;

    public ClipSuppressPanel(Component child){
        super(new BorderLayout());

        add(child, BorderLayout.CENTER);
    }

    /**
     * Keeps the children hidden until the panel reaches the given height.
     */
    public void suppressAtHeight(int height){
        suppressUntilResized = true;
        savedHeight = height;
        suppressAll = false;
    }

    public void showContent(){
        suppressAll = suppressUntilResized = false;
    }

    public void hideContent(){
        suppressUntilResized = false;
        suppressAll = true;
    }

    public boolean isSuppressAll(){
        return suppressAll;
    }

    @Override
    protected void paintChildren(Graphics g){
        // && binds tighter than ||, so children are hidden when suppressAll is set, or when
        // waiting for a height that has not been reached: savedHeight 200 with getHeight() 150
        // still hides them.
        boolean suppress = suppressAll || suppressUntilResized && getHeight() != savedHeight;

        // an empty clip keeps the children from being painted
        Shape clip = null;
        if (suppress){
            clip = g.getClip();
            g.setClip(0,0,0,0);
        }
        super.paintChildren(g);
        if (suppress){
            g.setClip(clip);
        }
    }

}
