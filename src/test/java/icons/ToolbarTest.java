package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules the diagram toolbar rests on: a diagram's own options entry and the key bindings.
 */
public class ToolbarTest
{
    /** Options are read only once they were made; later saves go to the same entry. */
    @Test
    public void optionsEntryIsMadeOnlyOnRequestAndKept()
    {
        DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
        assertNull(diagram.getOptionsEntry(false));
        ViewState entry = diagram.getOptionsEntry(true);
        entry.setDividerLocation(120);
        assertSame(entry, diagram.getOptionsEntry(false));
        assertEquals(120, diagram.getOptionsEntry(true).getDividerLocation());

        assertFalse(diagram.isSimpleMode());
        diagram.setGlobalOption(true);
        assertTrue(diagram.isSimpleMode());
    }

    /** A command without a shortcut has a binding with key code 0 and no stroke. */
    @Test
    public void commandWithoutShortcutHasNoKey()
    {
        KeyRegistry registry = KeyRegistry.getInstance();
        assertEquals(0, registry.getBinding(-12345).getKeyCode());
        assertNull(registry.getStroke(-12345));
    }
}
