/*
 * Base for queries sent to a server or loaded from assets. start picks a Transport by the
 * request's SourceType and calls onComplete. It then lets the transport prepare through send and
 * queues a RequestTask on that source type's executor, where execute runs and the outcome reaches
 * the listener. Subclasses supply the XML body through writeRequest, and processStream parses the
 * reply with XmlConfigReader into the shared QueryContext. A static set of requests is consulted
 * by cancelAll and hasActiveDuplicate.
 */
package app.query;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;

import app.config5.XmlConfigReader;
import app.config5.XmlWriter;
import app.connection.ConnectionFactory;
import app.crypto4.EldCommLevel;
import app.errors.ErrorReporter;
import app.offline.Page;
import app.offline.PackageRegistry;
import client.ClientSession;

public abstract class Request {
    public static String DIC_KEY = "dic";
    public static String DIC_VAL_KEY = "dicVal";
    public static String KEY_KEY = "key";
    public static String VAL_KEY = "val";
    public static String OBJ_KEY = "o";
    /**
     * Access is synchronized on the set itself, and readers iterate over a copy.
     */
    static HashSet activeRequests = new HashSet();
    /**
     * Created fresh by each start and shared with RequestTask, which stores the transport's status
     * in it.
     */
    protected QueryContext responseData;
    protected ResponseListener listener;
    private ProgressListener progressListener;
    /**
     * cancelAll aborts only retryable requests and sends onCancel only to them.
     */
    protected boolean retryable;
    protected SourceType dataMode;
    /**
     * Set by start and cleared when RequestTask finishes.
     */
    protected Transport transport = null;
    protected boolean notifyEnabled = true;
    protected boolean aborted = false;
    protected boolean allowCache = true;
    /**
     * -1 keeps the transport's own timeout; useLongTimeout sets 5000.
     */
    protected int timeout = -1;
    protected PackageRegistry extraData;
    private int progressTotal;
    private String requestId;
    /**
     * True only while processStream is parsing.
     */
    private boolean hasStatus = false;
    private long startTime = 0;
    private long endTime = 0;

    protected static void writeAuthInfo(XmlWriter writer) {
        writer.startElement("au");
        writer.startElement("t");
        writer.text(SessionHolder.getInstance().getSessionId());
        writer.endElement();
        writer.endElement();
    }

    /**
     * Scans a snapshot and returns true at the first request with hasStatus set; an empty set
     * gives false.
     */
    public static boolean hasActiveDuplicate() {
        synchronized (activeRequests) {
            Iterator iterator = new ArrayList<>(Request.activeRequests).iterator();
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
            }
            while (!((Request) iterator.next()).hasStatus);

            return true;
        }
    }

    protected static void writeDeviceInfo(XmlWriter writer) {
        Environment.getInstance().writeDeviceInfo(writer);
    }

    protected static void writeUserInfo(XmlWriter writer) {
        Environment.getInstance().writeUserInfo(writer);
    }

    protected static void writeSessionInfo(XmlWriter writer) {
        Environment.getInstance().writeSessionInfo(writer);
    }

    /**
     * Does nothing while any tracked request is parsing a reply. Otherwise each retryable request
     * is marked aborted, has its transport cancelled, and its listener gets a new QueryContext
     * with status CANCEL. Then the whole set is cleared, non-retryable entries included.
     */
    public static void cancelAll() {
        synchronized (activeRequests) {
            if (Request.hasActiveDuplicate()) return;
            ArrayList requests = new ArrayList<>(Request.activeRequests);
            int total = requests.size();
            int i = 0;
            while (i < total) {
                Request item = (Request) requests.get(i);
                if (item.retryable) {
                    item.aborted = true;
                    if (item.transport != null) {
                        item.transport.cancel();
                    }
                }
                if (item.retryable) {
                    QueryContext data = new QueryContext(item);
                    data.setStatus(CompletionStatus.CANCEL);
                    if (item.listener != null) {
                        item.listener.onCancel(data);
                    }
                }
                ++i;
            }
            Request.activeRequests.clear();
        }
    }

    /**
     * Mode and requestId are taken from ClientSession at construction; setDataMode can change the
     * mode later.
     */
    private Request() {
        this.retryable = true;
        this.dataMode = ClientSession.getInstance().getMode();
        this.extraData = new PackageRegistry();
        this.progressTotal = -1;
        this.requestId = ClientSession.getInstance().getIdentity();
    }

    public Request(byte marker) {
        this();
    }

    /**
     * SERVER mode builds a transport through ConnectionFactory for the current comm level; other
     * modes load from assets. Failures after the context exists go to onError with that context.
     * Earlier ones go to onError with a new context holding the exception.
     */
    public void start() {
        try {
            Transport transport;
            SourceType sourceType = this.dataMode;
            if (sourceType.equals(SourceType.SERVER)) {
                EldCommLevel commLevel = Environment.getInstance().getCommLevel();
                transport = ConnectionFactory.create(commLevel);
            } else {
                transport = new AssetQueryLoader(sourceType);
            }
            this.transport = transport;
            this.responseData = new QueryContext(this);
            try {
                this.aborted = false;
                // The listener's onResult fires before anything is sent; onSuccess or onFailure
                // follows later.
                this.onComplete(this.responseData);
                if (this.timeout != -1) {
                    transport.setTimeout(this.timeout);
                }
                // If the transport is not ready, status UNAVAILABLE is delivered through onResult,
                // which calls onSuccess, and nothing is sent.
                if (transport.isReady()) {
                    transport.send(this);
                    // send runs on the caller's thread; only execute runs on the per-mode
                    // executor.
                    Executor executor = ExecutorRegistry.getExecutor(this.dataMode);
                    executor.execute(new RequestTask(this, transport));
                } else {
                    this.responseData.setStatus(CompletionStatus.UNAVAILABLE);
                    this.onResult(this.responseData);
                }
            } catch (Throwable err) {
                ErrorReporter.reportException(err, 5591);
                this.onError(this.responseData);
            }
        } catch (Exception ex) {
            try {
                QueryContext context = new QueryContext(this);
                context.setException(ex);
                this.onError(context);
            } catch (Exception err2) {
                ErrorReporter.reportExceptionBrief(err2, 5592);
            }
        }
    }

    public final void setProgressTotal(int progressTotal) {
        this.progressTotal = progressTotal;
    }

    /**
     * HttpTransport passes the reply entity's content length here, and it is forwarded to
     * onProgress.
     */
    public final void setEndTime(long timestamp) {
        this.endTime = timestamp;
        if (progressListener != null) {
            progressListener.onProgress(timestamp);
        }
    }

    public void addData(Page page) {
        this.extraData.add(page);
    }

    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void onResult(QueryContext data) {
        if (this.listener != null) {
            this.listener.onSuccess(data);
        }
    }

    public final void setDataMode(SourceType dataMode) {
        this.dataMode = dataMode;
    }

    public final void start(ResponseListener listener) {
        this.listener = listener;
        this.start();
    }

    protected abstract void writeRequest(XmlWriter arg0);

    /**
     * Skips parsing once aborted and always returns false. hasStatus is set around the parse so
     * cancelAll stands back while it runs.
     */
    public final boolean processStream(InputStream stream) {
        if (!this.aborted) {
            this.hasStatus = true;
            XmlConfigReader reader = new XmlConfigReader(stream, this);
            ParseResult result = reader.load();
            this.hasStatus = false;
            this.responseData.setHandler(result);
        }
        return false;
    }

    /**
     * HttpTransport passes the byte count of the body it sends, and it is forwarded to the
     * progress listener's onComplete.
     */
    public final void setStartTime(long timestamp) {
        this.startTime = timestamp;
        if (progressListener != null) {
            progressListener.onComplete(timestamp);
        }
    }

    public final void setListenerOnly(ResponseListener listener) {
        this.listener = listener;
    }

    public final void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public final void onError(QueryContext data) {
        if (this.listener != null) {
            this.listener.onFailure(data);
        }
    }

    public final void onComplete(QueryContext data) {
        if (this.listener != null) {
            this.listener.onResult(data);
        }
    }

    public final void setNotify(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }

    protected abstract String[] getUrlParts();

    public String getUrl() {
        return null;
    }

    /**
     * Returns the requestId from ClientSession, not getUrl; HttpTransport uses it both to pick a
     * client and as the URI.
     */
    public final String getUrlValue() {
        return this.requestId;
    }

    public final int getProgressTotal() {
        return this.progressTotal;
    }

    public final PackageRegistry getExtraData() {
        return this.extraData;
    }

    /**
     * Builds the whole body in memory through the subclass's writeRequest.
     */
    public final String toXmlString() {
        StringBuffer buffer = new StringBuffer();
        XmlWriter writer = new XmlWriter(buffer);
        this.writeRequest(writer);
        return new String(buffer);
    }

    public final SourceType getDataMode() {
        return this.dataMode;
    }

    public final boolean isAllowCache() {
        return this.allowCache;
    }

    public final boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public final void disallowCache() {
        this.allowCache = false;
    }

    /**
     * start passes this value to transport.setTimeout; for HttpTransport it is milliseconds.
     */
    public final void useLongTimeout() {
        this.timeout = 5000;
    }
}
