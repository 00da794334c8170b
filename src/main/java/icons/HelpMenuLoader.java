/*
 * Adds plugin entries to the IDE's Help menu and removes them again. The item fields are built
 * once with the loader, so uninstall removes the same objects that install inserted. install adds
 * each entry only when MenuPreferences allows its path, except the customize item, which is always
 * added; the web entries go into a popup that is created afresh on each install. uninstall removes
 * every field whether or not install added it.
 */
package icons;

import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

public class HelpMenuLoader extends MenuConfigurator {
	
	private MenuHost menuContext = null;
	/**
	 * Created at construction and reused, which lets uninstall match install's entries by object
	 * identity.
	 */
	private AboutItem aboutAction = new AboutItem();
	private HelpContentsItem helpTopicsAction = new HelpContentsItem();
	private MouseGesturesItem mouseGesturesHelpAction = new MouseGesturesItem();
	private OnlineSupportItem onlineSupportAction = new OnlineSupportItem();
	private OnlineUserGuideItem onlineUserGuideAction = new OnlineUserGuideItem();
	private HomePageItem homePageAction = new HomePageItem();
	private CustomizeUiItem registerAction = new CustomizeUiItem();

	/**
	 * Set only when the web preference allows it; otherwise it stays null and uninstall's remove
	 * receives null.
	 */
	private DefaultActionGroup webMenu = null;
	
	/**
	 * 装配菜单项
	 */
	@Override
	public void install() {
		menuContext = this.host();
		DefaultActionGroup group = menuContext.getGroup("HelpMenu");
		if (group != null) {
		    MenuPreferences prefs = MenuPreferences.getInstance(true);
			// Inserted with no preference check, unlike every other entry in this method.
			menuContext.insert(group, registerAction, Anchor.AFTER, "Register");

			//帮助
			if (HelpManager.isHelpSupported()) {
			    // The help item needs both HelpManager support and the preference; if either is
			    // false it is skipped.
			    if (prefs.isAllowed("Menu/Help/Help")) {
			        menuContext.insert(group, helpTopicsAction, Anchor.AFTER, "HelpTopics");
			    }
			}

			if (prefs.isAllowed("Menu/Help/Mouse Gestures")) {
			    menuContext.insert(group, mouseGesturesHelpAction, Anchor.AFTER, "MouseGesturesHelp");
			}
			
			if (prefs.isAllowed("Menu/Help/Visual Paradigm on the Web")) {
			    // A new popup is made on each install, so webMenu always points at the latest one,
			    // the one uninstall removes.
			    this.webMenu = new DefaultActionGroup();
			    this.webMenu.setPopup(true);
			    this.webMenu.getTemplatePresentation().setText(Messages.getInstance().get("Visual Paradigm on Web"));
			    menuContext.insert(group, this.webMenu, Anchor.AFTER, "OnlineDocAction");
			    // The three sub-items are added to the popup after it has been inserted; if all
			    // three preferences are denied, the popup is still inserted but holds no entries.
			    if (prefs.isAllowed("Menu/Help/Visual Paradigm on the Web/Online Support")) {
			        this.webMenu.add(onlineSupportAction);
			    }
			    if (prefs.isAllowed("Menu/Help/Visual Paradigm on the Web/Online User's Guide")) {
			        this.webMenu.add(onlineUserGuideAction);
			    }
			    if (prefs.isAllowed("Menu/Help/Visual Paradigm on the Web/Visual Paradigm Home Page")) {
			        this.webMenu.add(homePageAction);
			    }
			}
			if (prefs.isAllowed("Menu/Help/About")) {
			    // This uses the same "Register" anchor as the customize item, so the two entries'
			    // relative order depends on insert's placement and on the order of these calls.
			    menuContext.insert(group, aboutAction, Anchor.AFTER, "Register");
			}

			ErrorLogger.log("Loading HelpMenu Completed ");
		}
	}
	
	/**
	 * 卸载菜单项
	 */
	@Override
	public void uninstall() {
		menuContext = this.host();
		DefaultActionGroup group = menuContext.getGroup("HelpMenu");
		if (group != null) {
			// Every field is removed unconditionally, including entries that preferences kept out
			// during install.
			group.remove(aboutAction);
			group.remove(helpTopicsAction);
			group.remove(mouseGesturesHelpAction);
			group.remove(webMenu); // removes its subitems as well
			group.remove(registerAction);
			ErrorLogger.log("Unloading HelpMenu Completed ");
		}
	}
}
