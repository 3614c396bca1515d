/*
 * Callback that TokenInitTask invokes after a token's initialize call returns.
 */
package app.codec;

public interface TokenListener {

    void onTokenReady();

}
