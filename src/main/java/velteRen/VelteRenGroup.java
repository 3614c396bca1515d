package velteRen;

import app.offline.Page;

/**
 * Unlike the other groups, this one extends Page, and it holds one VelteRenRequest under "BN".
 */
public class VelteRenGroup extends Page {
    public VelteRenGroup(){
        super("BN");
        addChild(new VelteRenRequest());
    }
}
