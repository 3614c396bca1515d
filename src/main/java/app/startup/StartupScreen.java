/*
 * Transfer summary that adds one StartupContent child when it is constructed.
 */
package app.startup;

import app.transfer.TransferSummary;

public class StartupScreen extends TransferSummary {
    public StartupScreen() {
        addChild(new StartupContent());
    }
}
