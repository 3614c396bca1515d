package mobilepassword;

import app.screenregistry.PlaceholderAction;

/**
 * The mobile password section holds the password details for a
 * mobile number.
 * 
 */
public class MobilePasswordSection extends PlaceholderAction {
    public MobilePasswordSection() {
        // The section code is "LI", and its table is registered as "LID".
        super("LI");
        addChild(new MobilePasswordFields());
    }
}
