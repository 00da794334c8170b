/*
 * Finds the menu item whose mnemonic matches a character. It collects every menu item reachable
 * from the application menu bar and scans them in order. The first match wins, and its text is
 * translated when the item is marked translatable. Any exception during the lookup is logged and
 * counts as no match, so hasMnemonic then answers false.
 */
package icons;

import java.util.Vector;

class MnemonicResolver implements MnemonicProvider{

    final AppContext4 owner;

    MnemonicResolver(AppContext4 owner){
        this.owner = owner;
    }

    public boolean hasMnemonic(char ch){
        return getMnemonicText(ch) != null;
    }

    /**
     * 获取助记词文本
     */
    public String getMnemonicText(char ch){
        try{
            ch = Character.toLowerCase(ch);

            Vector items = collectMenuItems();
            for (int i = 0, size = items.size(); i < size; i++){
                Object item = items.get(i);
                // Only MenuItemNode entries are compared; other MenuNode entries gathered from
                // sub-item arrays are skipped.
                if (item instanceof MenuItemNode){
                    MenuItemNode button = (MenuItemNode) item;
                    // Both sides are lowercased, so a mnemonic 'F' matches input 'f' or 'F'.
                    if (ch == Character.toLowerCase(button.getMnemonic())){
                        String text = button.getText();
                        if (button.isTranslatable())
                            text = Messages.getInstance().translate(text);
                        return text;
                    }
                }
            }
        }catch(Exception ex){
            ErrorLogger.log(ex);
        }

        return null;
    }

    /**
     * 收集MenuItems
     */
    private Vector collectMenuItems(){
        // Returns an empty vector when there is no menu manager or menu bar, and whatever was
        // gathered so far if an exception is thrown.
        Vector items = new Vector();
        try{
            Vector pendings = new Vector();

            MenuManager wrapper = MenuManager.getInstance();
            if (wrapper != null){
                MenuBarModel x = wrapper.getMenuBar();
                if (x != null){
                    MenuItemNode[] tops = x.getMenus();
                    if (tops != null){
                        for (int i = 0; i < tops.length; i++){
                            if (tops[i] != null){
                                if (!pendings.contains(tops[i]))
                                    pendings.add(tops[i]);
                            }
                        }
                    }
                }

                // breadth-first walk over the menus and their sub-items
                while (!pendings.isEmpty()){
                    // Taking from the front makes this a queue, so top menus come before their
                    // items: menus A and B, where A holds A1, yield A, B, A1.
                    Object item = pendings.remove(0);
                    items.add(item);
                    if (item instanceof MenuItemNode){
                        MenuItemNode menu = (MenuItemNode) item;
                        MenuNode[] submenus = menu.getItems();
                        if (submenus != null){
                            for (int i = 0; i < submenus.length; i++){
                                if (submenus[i] != null){
                                    // Checking both lists keeps a node that is reachable from two
                                    // menus from being visited twice, and also stops cycles.
                                    if (!pendings.contains(submenus[i]) && !items.contains(submenus[i]))
                                        pendings.add(submenus[i]);
                                }
                            }
                        }
                    }
                }
            }
        }catch(Exception ex){
            ErrorLogger.log(ex);
        }

        return items;
    }
}
