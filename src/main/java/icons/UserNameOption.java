/*
 * Supplies a user name taken from the nickname of the repository behind the context element's
 * diagram project. It also lets the user change, through a dialog, the diagram option for how user
 * names are displayed.
 */
package icons;

class UserNameOption implements UserNameProvider{

    private boolean passive;

    private String userName;

    final AppContext4 owner;

    /**
     * 获取名称
     */
    public String getName(){
        return userName;
    }

    /**
     * 构造器
     */
    UserNameOption(AppContext4 owner, DiagramElement3 context, boolean passive){
        this.owner = owner;

        this.passive = passive;

        userName = context.getDiagram().getProject().getRepository().getNickname();
        // A nickname equal to "Realname" is replaced by null, so getName then returns null.
        if ("Realname".equals(userName))
            userName = null;
    }

    /**
     * 同步设置
     */
    public boolean syncSetting(){
        AppContext2 helper = AppContext2.getInstance();
        DiagramOptions settings = helper.getDiagramOptions();

        UserNameDisplayDialog dlg = new UserNameDisplayDialog(owner);
        byte opt = settings.getUserNameDisplay();
        dlg.setSelection(opt);
        boolean yes = dlg.showDialog();
        byte opt2 = dlg.getSelection();
        // The setting is written only when the dialog's selection differs from the stored one, and
        // the dialog's boolean result is returned in either case.
        if (opt2 != opt)
            settings.setUserNameDisplay(opt2);

        return yes;
    }

    /**
     * 是否是持久性的
     */
    public boolean isPersistent(){
        return false;
    }
}
