package icons;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class ReferencedList extends JScrollPane{

    final DuplicateContent content;

    ReferencedList(DuplicateContent content, Component view){
        super(view);
        this.content = content;
    }

    @Override
    public Dimension getPreferredSize(){
        Dimension size = super.getPreferredSize();
        size.height = 100;
        return size;
    }
}
