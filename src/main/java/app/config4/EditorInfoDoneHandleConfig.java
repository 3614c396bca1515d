/*
 * Registers the editor done-handling configuration under its static name, and the handling switch
 * always returns false.
 */
package app.config4;

public class EditorInfoDoneHandleConfig extends ConfigBase {


    public static String editorDoneConfigName = "eu.pelravex.mobilebanking.system.configuration.EditorInfoDoneHandleConfig";

    public static boolean isEditorDoneHandlingEnabled() {
        return false;
    }

    public EditorInfoDoneHandleConfig() {
        super(editorDoneConfigName);
    }

}
