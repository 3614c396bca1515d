package app.query;

import app.postprocess.PostHandler;

public interface ExtendedResponseListener extends ResponseListener {
    void onPostBegin(PostHandler handler);
    void onPostEnd(PostHandler handler);
}
