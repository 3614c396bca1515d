/*
 * Wraps any Throwable in a checked exception that carries a numeric error code, an HTTP status, a
 * long detail value and its creation time. The public int constants form the code table. The
 * constructor taking a Throwable walks an ordered else-if chain of type tests, where the first
 * match picks the code, and then a short run of broad checks for types the chain left at UNKNOWN.
 * The other constructors take the code as given. After construction, fields are only read through
 * getters, and getErrorMessage turns the code into text by indexing the array
 * ExceptionNames.EXCEPTION_NAMES.
 */
package eu.pelravex.base.system.exceptions;

import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.StaleDataException;
import android.database.sqlite.SQLiteAbortException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteMisuseException;
import android.net.ParseException;
import android.opengl.GLException;
import android.os.BadParcelableException;
import android.os.DeadObjectException;
import android.os.ParcelFormatException;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.AndroidException;
import android.util.AndroidRuntimeException;
import android.util.TimeFormatException;
import android.view.InflateException;
import android.widget.RemoteViews;

import java.io.CharConversionException;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.io.SyncFailedException;
import java.io.UTFDataFormatException;
import java.io.UnsupportedEncodingException;
import java.io.WriteAbortedException;
import java.lang.annotation.AnnotationTypeMismatchException;
import java.lang.annotation.IncompleteAnnotationException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.FileLockInterruptionException;
import java.nio.channels.IllegalBlockingModeException;
import java.nio.channels.IllegalSelectorException;
import java.nio.channels.NoConnectionPendingException;
import java.nio.channels.NonReadableChannelException;
import java.nio.channels.NonWritableChannelException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.OverlappingFileLockException;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.MalformedInputException;
import java.nio.charset.UnmappableCharacterException;
import java.nio.charset.UnsupportedCharsetException;
import java.security.AccessControlException;
import java.security.DigestException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CRLException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertStoreException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.sql.BatchUpdateException;
import java.sql.DataTruncation;
import java.sql.SQLWarning;
import java.util.ConcurrentModificationException;
import java.util.DuplicateFormatFlagsException;
import java.util.EmptyStackException;
import java.util.FormatFlagsConversionMismatchException;
import java.util.FormatterClosedException;
import java.util.IllegalFormatCodePointException;
import java.util.IllegalFormatConversionException;
import java.util.IllegalFormatException;
import java.util.IllegalFormatFlagsException;
import java.util.IllegalFormatPrecisionException;
import java.util.IllegalFormatWidthException;
import java.util.InputMismatchException;
import java.util.InvalidPropertiesFormatException;
import java.util.MissingFormatArgumentException;
import java.util.MissingFormatWidthException;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.TooManyListenersException;
import java.util.UnknownFormatConversionException;
import java.util.UnknownFormatFlagsException;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.jar.JarException;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.regex.PatternSyntaxException;
import java.util.zip.DataFormatException;
import java.util.zip.ZipException;

import javax.crypto.BadPaddingException;
import javax.crypto.ExemptionMechanismException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.security.auth.DestroyFailedException;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.HttpException;
import org.apache.http.MalformedChunkCodingException;
import org.apache.http.MethodNotSupportedException;
import org.apache.http.NoHttpResponseException;
import org.apache.http.UnsupportedHttpVersionException;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.InvalidCredentialsException;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.client.CircularRedirectException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.NonRepeatableRequestException;
import org.apache.http.client.RedirectException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.cookie.MalformedCookieException;
import org.apache.http.impl.auth.NTLMEngineException;
import org.apache.http.impl.auth.UnsupportedDigestAlgorithmException;
import org.apache.http.impl.client.TunnelRefusedException;
import org.apache.http.impl.cookie.DateParseException;
import org.json.JSONException;
import org.w3c.dom.DOMException;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Each constant shares its simple name with an exception type. Inside this class, a bare name in
 * expression position, such as code = ArithmeticException, resolves to the int field, while after
 * instanceof or before .class it resolves to the type, so one line can use both readings.
 * Constants ending in 2 hold the same value as their unsuffixed twin (ArithmeticException2 and
 * ArithmeticException are both 2), so a code does not identify one constant. Values are not
 * contiguous either: 7, 19 and 21, among others, are never assigned. Being a checked Exception, it
 * must be caught or declared by callers.
 */
public final class CodedException extends Exception {

    /**
     * Errcode dla NullPointerException
     */
    public static final int NullPointerException = 1;

    /**
     * Errcode dla ArithmeticException
     */
    public static final int ArithmeticException = 2;

    /**
     * Errcode dla ArrayIndexOutOfBoundsException
     */
    public static final int ArrayIndexOutOfBoundsException = 3;

    /**
     * Errcode dla ArrayStoreException
     */
    public static final int ArrayStoreException = 4;

    /**
     * Errcode dla ClassCastException
     */
    public static final int ClassCastException = 5;

    /**
     * Errcode dla ClassNotFoundException
     */
    public static final int ClassNotFoundException = 6;

    /**
     * Errcode dla EOFException
     */
    public static final int EOFException = 10;

    /**
     * Errcode dla EmptyStackException
     */
    public static final int EmptyStackException = 9;

    /**
     * Errcode dla IllegalAccessException
     */
    public static final int IllegalAccessException = 11;

    /**
     * Errcode dla IllegalArgumentException
     */
    public static final int IllegalArgumentException = 8;

    /**
     * Errcode dla IllegalMonitorStateException
     */
    public static final int IllegalMonitorStateException = 12;

    /**
     * Errcode dla IllegalStateException
     */
    public static final int IllegalStateException = 13;

    /**
     * Errcode dla IllegalThreadStateException
     */
    public static final int IllegalThreadStateException = 14;

    /**
     * Errcode dla IndexOutOfBoundsException
     */
    public static final int IndexOutOfBoundsException = 15;

    /**
     * Errcode dla InstantiationException
     */
    public static final int InstantiationException = 16;

    /**
     * Errcode dla InterruptedException
     */
    public static final int InterruptedException = 17;

    /**
     * Errcode dla InterruptedIOException
     */
    public static final int InterruptedIOException = 18;

    /**
     * Errcode dla IOException
     */
    public static final int IOException = 20;

    /**
     * Errcode dla NegativeArraySizeException
     */
    public static final int NegativeArraySizeException = 22;

    /**
     * Errcode dla NoSuchElementException
     */
    public static final int NoSuchElementException = 23;

    /**
     * Errcode dla SecurityException
     */
    public static final int SecurityException = 28;

    /**
     * Errcode dla StringIndexOutOfBoundsException
     */
    public static final int StringIndexOutOfBoundsException = 29;

    /**
     * Errcode dla NumberFormatException
     */
    public static final int NumberFormatException = 30;

    /**
     * Errcode dla UnsupportedEncodingException
     */
    public static final int UnsupportedEncodingException = 31;

    /**
     * Errcode dla UTFDataFormatException
     */
    public static final int UTFDataFormatException = 32;

    /**
     * Errcode dla MissingPackageException
     */
    public static final int MissingPackageException = 34;
    /**
     * Errcode dla SwitchIndexOutOfBoundsException
     */
    public static final int SwitchIndexOutOfBoundsException = 35;

	/**
     * Errcode dla AccessControlException
     */
    public static final int AccessControlException = 36;
    /**
     * Errcode dla ActivityNotFoundException
     */
    public static final int ActivityNotFoundException = 37;
    /**
     * Errcode dla AlreadyConnectedException
     */
    public static final int AlreadyConnectedException = 38;
    /**
     * Errcode dla AndroidRuntimeException
     */
    public static final int AndroidRuntimeException = 39;
    /**
     * Errcode dla AnnotationTypeMismatchException
     */
    public static final int AnnotationTypeMismatchException = 40;
    /**
     * Errcode dla ArithmeticException
     */
    public static final int ArithmeticException2 = 2; // NOSONAR
    /**
     * Errcode dla ArrayIndexOutOfBoundsException
     */
    public static final int ArrayIndexOutOfBoundsException2 = 3; // NOSONAR
    /**
     * Errcode dla ArrayStoreException
     */
    public static final int ArrayStoreException2 = 4; // NOSONAR
    /**
     * Errcode dla AsynchronousCloseException
     */
    public static final int AsynchronousCloseException = 44;
    /**
     * Errcode dla AuthenticationException
     */
    public static final int AuthenticationException = 45;
    /**
     * Errcode dla BadPaddingException
     */
    public static final int BadPaddingException = 47;
    /**
     * Errcode dla BadParcelableException
     */
    public static final int BadParcelableException = 48;
    /**
     * Errcode dla BatchUpdateException
     */
    public static final int BatchUpdateException = 49;
    /**
     * Errcode dla BindException
     */
    public static final int BindException = 50;
    /**
     * Errcode dla BufferOverflowException
     */
    public static final int BufferOverflowException = 51;
    /**
     * Errcode dla BufferUnderflowException
     */
    public static final int BufferUnderflowException = 52;
    /**
     * Errcode dla CRLException
     */
    public static final int CRLException = 53;
    /**
     * Errcode dla CancellationException
     */
    public static final int CancellationException = 54;
    /**
     * Errcode dla CancelledKeyException
     */
    public static final int CancelledKeyException = 55;
    /**
     * Errcode dla CertPathBuilderException
     */
    public static final int CertPathBuilderException = 56;
    /**
     * Errcode dla CertPathValidatorException
     */
    public static final int CertPathValidatorException = 57;
    /**
     * Errcode dla CertStoreException
     */
    public static final int CertStoreException = 58;
    /**
     * Errcode dla CertificateEncodingException
     */
    public static final int CertificateEncodingException = 59;
    /**
     * Errcode dla CertificateException
     */
    public static final int CertificateException = 60;
    /**
     * Errcode dla CertificateExpiredException
     */
    public static final int CertificateExpiredException = 61;
    /**
     * Errcode dla CertificateNotYetValidException
     */
    public static final int CertificateNotYetValidException = 62;
    /**
     * Errcode dla CertificateParsingException
     */
    public static final int CertificateParsingException = 63;
    /**
     * Errcode dla CharConversionException
     */
    public static final int CharConversionException = 64;
    /**
     * Errcode dla CharacterCodingException
     */
    public static final int CharacterCodingException = 65;
    /**
     * Errcode dla CircularRedirectException
     */
    public static final int CircularRedirectException = 66;
    /**
     * Errcode dla ClassCastException
     */
    public static final int ClassCastException2 = 5; // NOSONAR
    /**
     * Errcode dla ClientProtocolException
     */
    public static final int ClientProtocolException = 68;
    /**
     * Errcode dla ClosedByInterruptException
     */
    public static final int ClosedByInterruptException = 69;
    /**
     * Errcode dla ClosedChannelException
     */
    public static final int ClosedChannelException = 70;
    /**
     * Errcode dla ClosedSelectorException
     */
    public static final int ClosedSelectorException = 71;
    /**
     * Errcode dla ConcurrentModificationException
     */
    public static final int ConcurrentModificationException = 72;
    /**
     * Errcode dla ConnectException
     */
    public static final int ConnectException = 73;
    /**
     * Errcode dla ConnectTimeoutException
     */
    public static final int ConnectTimeoutException = 74;
    /**
     * Errcode dla ConnectionClosedException
     */
    public static final int ConnectionClosedException = 75;
    /**
     * Errcode dla ConnectionPendingException
     */
    public static final int ConnectionPendingException = 76;
    /**
     * Errcode dla ConnectionPoolTimeoutException
     */
    public static final int ConnectionPoolTimeoutException = 77;
    /**
     * Errcode dla CursorIndexOutOfBoundsException
     */
    public static final int CursorIndexOutOfBoundsException = 78;
    /**
     * Errcode dla DOMException
     */
    public static final int DOMException = 79;
    /**
     * Errcode dla DataTruncation
     */
    public static final int DataTruncation = 80;
    /**
     * Errcode dla DeadObjectException
     */
    public static final int DeadObjectException = 81;
    /**
     * Errcode dla DigestException
     */
    public static final int DigestException = 82;
    /**
     * Errcode dla DuplicateFormatFlagsException
     */
    public static final int DuplicateFormatFlagsException = 83;
    /**
     * Errcode dla EOFException
     */
    public static final int EOFException2 = 10; // NOSONAR
    /**
     * Errcode dla EmptyStackException
     */
    public static final int EmptyStackException2 = 9; // NOSONAR
    /**
     * Errcode dla EnumConstantNotPresentException
     */
    public static final int EnumConstantNotPresentException = 86;
    /**
     * Errcode dla ExemptionMechanismException
     */
    public static final int ExemptionMechanismException = 87;
    /**
     * Errcode dla FileLockInterruptionException
     */
    public static final int FileLockInterruptionException = 88;
    /**
     * Errcode dla FileNotFoundException
     */
    public static final int FileNotFoundException = 89;
    /**
     * Errcode dla FormatFlagsConversionMismatchException
     */
    public static final int FormatFlagsConversionMismatchException = 90;
    /**
     * Errcode dla FormatterClosedException
     */
    public static final int FormatterClosedException = 91;
    /**
     * Errcode dla GLException
     */
    public static final int GLException = 92;
    /**
     * Errcode dla HttpHostConnectException
     */
    public static final int HttpHostConnectException = 93;
    /**
     * Errcode dla HttpResponseException
     */
    public static final int HttpResponseException = 94;
    /**
     * Errcode dla HttpRetryException
     */
    public static final int HttpRetryException = 95;
    /**
     * Errcode dla IllegalArgumentException
     */
    public static final int IllegalArgumentException2 = 8; // NOSONAR
    /**
     * Errcode dla IllegalBlockSizeException
     */
    public static final int IllegalBlockSizeException = 97;
    /**
     * Errcode dla IllegalBlockingModeException
     */
    public static final int IllegalBlockingModeException = 98;
    /**
     * Errcode dla IllegalCharsetNameException
     */
    public static final int IllegalCharsetNameException = 99;
    /**
     * Errcode dla IllegalFormatCodePointException
     */
    public static final int IllegalFormatCodePointException = 100;
    /**
     * Errcode dla IllegalFormatConversionException
     */
    public static final int IllegalFormatConversionException = 101;
    /**
     * Errcode dla IllegalFormatException
     */
    public static final int IllegalFormatException = 102;
    /**
     * Errcode dla IllegalFormatFlagsException
     */
    public static final int IllegalFormatFlagsException = 103;
    /**
     * Errcode dla IllegalFormatPrecisionException
     */
    public static final int IllegalFormatPrecisionException = 104;
    /**
     * Errcode dla IllegalFormatWidthException
     */
    public static final int IllegalFormatWidthException = 105;
    /**
     * Errcode dla IllegalMonitorStateException
     */
    public static final int IllegalMonitorStateException2 = 12; // NOSONAR
    /**
     * Errcode dla IllegalSelectorException
     */
    public static final int IllegalSelectorException = 107;
    /**
     * Errcode dla IllegalStateException
     */
    public static final int IllegalStateException2 = 13; // NOSONAR
    /**
     * Errcode dla IllegalThreadStateException
     */
    public static final int IllegalThreadStateException2 = 14; // NOSONAR
    /**
     * Errcode dla IncompleteAnnotationException
     */
    public static final int IncompleteAnnotationException = 110;
    /**
     * Errcode dla IndexOutOfBoundsException
     */
    public static final int IndexOutOfBoundsException2 = 15; // NOSONAR
    /**
     * Errcode dla InflateException
     */
    public static final int InflateException = 112;
    /**
     * Errcode dla InputMismatchException
     */
    public static final int InputMismatchException = 113;
    /**
     * Errcode dla MalformedMimeTypeException
     */
    public static final int MalformedMimeTypeException = 114;
    /**
     * Errcode dla InvalidAlgorithmParameterException
     */
    public static final int InvalidAlgorithmParameterException = 117;
    /**
     * Errcode dla InvalidClassException
     */
    public static final int InvalidClassException = 118;
    /**
     * Errcode dla InvalidCredentialsException
     */
    public static final int InvalidCredentialsException = 119;
    /**
     * Errcode dla InvalidKeyException
     */
    public static final int InvalidKeyException = 120;
    /**
     * Errcode dla InvalidKeySpecException
     */
    public static final int InvalidKeySpecException = 121;
    /**
     * Errcode dla InvalidMarkException
     */
    public static final int InvalidMarkException = 122;
    /**
     * Errcode dla InvalidObjectException
     */
    public static final int InvalidObjectException = 123;
    /**
     * Errcode dla InvalidParameterException
     */
    public static final int InvalidParameterException = 124;
    /**
     * Errcode dla InvalidParameterSpecException
     */
    public static final int InvalidParameterSpecException = 125;
    /**
     * Errcode dla InvalidPropertiesFormatException
     */
    public static final int InvalidPropertiesFormatException = 126;
    /**
     * Errcode dla JarException
     */
    public static final int JarException = 127;
    /**
     * Errcode dla KeyException
     */
    public static final int KeyException = 128;
    /**
     * Errcode dla KeyManagementException
     */
    public static final int KeyManagementException = 129;
    /**
     * Errcode dla KeyStoreException
     */
    public static final int KeyStoreException = 130;
    /**
     * Errcode dla LoginException
     */
    public static final int LoginException = 132;
    /**
     * Errcode dla MalformedChallengeException
     */
    public static final int MalformedChallengeException = 133;
    /**
     * Errcode dla MalformedChunkCodingException
     */
    public static final int MalformedChunkCodingException = 134;
    /**
     * Errcode dla MalformedCookieException
     */
    public static final int MalformedCookieException = 135;
    /**
     * Errcode dla MalformedInputException
     */
    public static final int MalformedInputException = 136;
    /**
     * Errcode dla MalformedParameterizedTypeException
     */
    public static final int MalformedParameterizedTypeException = 137;
    /**
     * Errcode dla MalformedURLException
     */
    public static final int MalformedURLException = 138;
    /**
     * Errcode dla MethodNotSupportedException
     */
    public static final int MethodNotSupportedException = 139;
    /**
     * Errcode dla MissingFormatArgumentException
     */
    public static final int MissingFormatArgumentException = 140;
    /**
     * Errcode dla MissingFormatWidthException
     */
    public static final int MissingFormatWidthException = 141;
    /**
     * Errcode dla MissingResourceException
     */
    public static final int MissingResourceException = 142;
    /**
     * Errcode dla NTLMEngineException
     */
    public static final int NTLMEngineException = 143;
    /**
     * Errcode dla NegativeArraySizeException
     */
    public static final int NegativeArraySizeException2 = 22; // NOSONAR
    /**
     * Errcode dla NoConnectionPendingException
     */
    public static final int NoConnectionPendingException = 146;
    /**
     * Errcode dla NoHttpResponseException
     */
    public static final int NoHttpResponseException = 147;
    /**
     * Errcode dla NoRouteToHostException
     */
    public static final int NoRouteToHostException = 148;
    /**
     * Errcode dla NoSuchAlgorithmException
     */
    public static final int NoSuchAlgorithmException = 149;
    /**
     * Errcode dla NoSuchElementException
     */
    public static final int NoSuchElementException2 = 23; // NOSONAR
    /**
     * Errcode dla NoSuchPaddingException
     */
    public static final int NoSuchPaddingException = 151;
    /**
     * Errcode dla NoSuchProviderException
     */
    public static final int NoSuchProviderException = 152;
    /**
     * Errcode dla NonReadableChannelException
     */
    public static final int NonReadableChannelException = 153;
    /**
     * Errcode dla NonRepeatableRequestException
     */
    public static final int NonRepeatableRequestException = 154;
    /**
     * Errcode dla NonWritableChannelException
     */
    public static final int NonWritableChannelException = 155;
    /**
     * Errcode dla NotActiveException
     */
    public static final int NotActiveException = 156;
    /**
     * Errcode dla NotSerializableException
     */
    public static final int NotSerializableException = 157;
    /**
     * Errcode dla NotYetBoundException
     */
    public static final int NotYetBoundException = 158;
    /**
     * Errcode dla NotYetConnectedException
     */
    public static final int NotYetConnectedException = 159;
    /**
     * Errcode dla NullPointerException
     */
    public static final int NullPointerException2 = 1; // NOSONAR
    /**
     * Errcode dla NumberFormatException
     */
    public static final int NumberFormatException2 = 30; // NOSONAR
    /**
     * Errcode dla ObjectStreamException
     */
    public static final int ObjectStreamException = 162;
    /**
     * Errcode dla OptionalDataException
     */
    public static final int OptionalDataException = 164;
    /**
     * Errcode dla OverlappingFileLockException
     */
    public static final int OverlappingFileLockException = 165;
    /**
     * Errcode dla NameNotFoundException
     */
    public static final int NameNotFoundException = 166;
    /**
     * Errcode dla ParcelFormatException
     */
    public static final int ParcelFormatException = 167;
    /**
     * Errcode dla ParseException
     */
    public static final int ParseException = 168;
    /**
     * Errcode dla PatternSyntaxException
     */
    public static final int PatternSyntaxException = 169;
    /**
     * Errcode dla PortUnreachableException
     */
    public static final int PortUnreachableException = 171;
    /**
     * Errcode dla ProtocolException
     */
    public static final int ProtocolException = 172;
    /**
     * Errcode dla ProviderException
     */
    public static final int ProviderException = 173;
    /**
     * Errcode dla ReadOnlyBufferException
     */
    public static final int ReadOnlyBufferException = 174;
    /**
     * Errcode dla ReceiverCallNotAllowedException
     */
    public static final int ReceiverCallNotAllowedException = 175;
    /**
     * Errcode dla RedirectException
     */
    public static final int RedirectException = 176;
    /**
     * Errcode dla RejectedExecutionException
     */
    public static final int RejectedExecutionException = 177;
    /**
     * Errcode dla RemoteException
     */
    public static final int RemoteException = 178;
    /**
     * Errcode dla RemoteViews$ActionException
     */
    public static final int ActionException = 179;
    /**
     * Errcode dla Resources$NotFoundException
     */
    public static final int NotFoundException = 180;
    /**
     * Errcode dla SAXNotRecognizedException
     */
    public static final int SAXNotRecognizedException = 181;
    /**
     * Errcode dla SAXNotSupportedException
     */
    public static final int SAXNotSupportedException = 182;
    /**
     * Errcode dla SAXParseException
     */
    public static final int SAXParseException = 183;
    /**
     * Errcode dla SQLException
     */
    public static final int SQLException = 184;
    /**
     * Errcode dla SQLWarning
     */
    public static final int SQLWarning = 185;
    /**
     * Errcode dla SQLiteAbortException
     */
    public static final int SQLiteAbortException = 186;
    /**
     * Errcode dla SQLiteConstraintException
     */
    public static final int SQLiteConstraintException = 187;
    /**
     * Errcode dla SQLiteDatabaseCorruptException
     */
    public static final int SQLiteDatabaseCorruptException = 188;
    /**
     * Errcode dla SQLiteDiskIOException
     */
    public static final int SQLiteDiskIOException = 189;
    /**
     * Errcode dla SQLiteDoneException
     */
    public static final int SQLiteDoneException = 190;
    /**
     * Errcode dla SQLiteException
     */
    public static final int SQLiteException = 191;
    /**
     * Errcode dla SQLiteFullException
     */
    public static final int SQLiteFullException = 192;
    /**
     * Errcode dla SQLiteMisuseException
     */
    public static final int SQLiteMisuseException = 193;
    /**
     * Errcode dla SSLException
     */
    public static final int SSLException = 194;
    /**
     * Errcode dla SSLHandshakeException
     */
    public static final int SSLHandshakeException = 195;
    /**
     * Errcode dla SSLKeyException
     */
    public static final int SSLKeyException = 196;
    /**
     * Errcode dla SSLPeerUnverifiedException
     */
    public static final int SSLPeerUnverifiedException = 197;
    /**
     * Errcode dla SSLProtocolException
     */
    public static final int SSLProtocolException = 198;
    /**
     * Errcode dla SecurityException
     */
    public static final int SecurityException2 = 28; // NOSONAR
    /**
     * Errcode dla Settings$SettingNotFoundException
     */
    public static final int SettingNotFoundException = 200;
    /**
     * Errcode dla ShortBufferException
     */
    public static final int ShortBufferException = 201;
    /**
     * Errcode dla SignatureException
     */
    public static final int SignatureException = 202;
    /**
     * Errcode dla SocketException
     */
    public static final int SocketException = 203;
    /**
     * Errcode dla SocketTimeoutException
     */
    public static final int SocketTimeoutException = 204;
    /**
     * Errcode dla StaleDataException
     */
    public static final int StaleDataException = 205;
    /**
     * Errcode dla StreamCorruptedException
     */
    public static final int StreamCorruptedException = 206;
    /**
     * Errcode dla StringIndexOutOfBoundsException
     */
    public static final int StringIndexOutOfBoundsException2 = 29; // NOSONAR
    /**
     * Errcode dla SyncFailedException
     */
    public static final int SyncFailedException = 209;
    /**
     * Errcode dla TimeFormatException
     */
    public static final int TimeFormatException = 210;
    /**
     * Errcode dla TunnelRefusedException
     */
    public static final int TunnelRefusedException = 212;
    /**
     * Errcode dla TypeNotPresentException
     */
    public static final int TypeNotPresentException = 213;
    /**
     * Errcode dla UTFDataFormatException
     */
    public static final int UTFDataFormatException2 = 32; // NOSONAR
    /**
     * Errcode dla UndeclaredThrowableException
     */
    public static final int UndeclaredThrowableException = 215;
    /**
     * Errcode dla UnknownFormatConversionException
     */
    public static final int UnknownFormatConversionException = 216;
    /**
     * Errcode dla UnknownFormatFlagsException
     */
    public static final int UnknownFormatFlagsException = 217;
    /**
     * Errcode dla UnknownHostException
     */
    public static final int UnknownHostException = 218;
    /**
     * Errcode dla UnknownServiceException
     */
    public static final int UnknownServiceException = 219;
    /**
     * Errcode dla UnmappableCharacterException
     */
    public static final int UnmappableCharacterException = 220;
    /**
     * Errcode dla UnrecoverableEntryException
     */
    public static final int UnrecoverableEntryException = 221;
    /**
     * Errcode dla UnrecoverableKeyException
     */
    public static final int UnrecoverableKeyException = 222;
    /**
     * Errcode dla UnresolvedAddressException
     */
    public static final int UnresolvedAddressException = 223;
    /**
     * Errcode dla UnsupportedAddressTypeException
     */
    public static final int UnsupportedAddressTypeException = 224;
    /**
     * Errcode dla UnsupportedCharsetException
     */
    public static final int UnsupportedCharsetException = 225;
    /**
     * Errcode dla UnsupportedDigestAlgorithmException
     */
    public static final int UnsupportedDigestAlgorithmException = 226;
    /**
     * Errcode dla UnsupportedEncodingException
     */
    public static final int UnsupportedEncodingException2 = 31; // NOSONAR
    /**
     * Errcode dla UnsupportedHttpVersionException
     */
    public static final int UnsupportedHttpVersionException = 228;
    /**
     * Errcode dla UnsupportedOperationException
     */
    public static final int UnsupportedOperationException = 229;
    /**
     * Errcode dla WriteAbortedException
     */
    public static final int WriteAbortedException = 231;
    /**
     * Errcode dla ZipException
     */
    public static final int ZipException = 235;
    /**
     * Errcode dla AclNotFoundException
     */
    public static final int AclNotFoundException = 237;
    /**
     * Errcode dla AndroidException
     */
    public static final int AndroidException = 238;
    /**
     * Errcode dla BackingStoreException
     */
    public static final int BackingStoreException = 239;
    /**
     * Errcode dla BrokenBarrierException
     */
    public static final int BrokenBarrierException = 240;
    /**
     * Errcode dla CloneNotSupportedException
     */
    public static final int CloneNotSupportedException = 243;
    /**
     * Errcode dla DataFormatException
     */
    public static final int DataFormatException = 244;
    /**
     * Errcode dla DateParseException
     */
    public static final int DateParseException = 246;
    /**
     * Errcode dla DestroyFailedException
     */
    public static final int DestroyFailedException = 247;
    /**
     * Errcode dla ExecutionException
     */
    public static final int ExecutionException = 248;
    /**
     * Errcode dla GeneralSecurityException
     */
    public static final int GeneralSecurityException = 249;
    /**
     * Errcode dla HttpException
     */
    public static final int HttpException = 250;
    /**
     * Errcode dla InvalidPreferencesFormatException
     */
    public static final int InvalidPreferencesFormatException = 255;
    /**
     * Errcode dla InvocationTargetException
     */
    public static final int InvocationTargetException = 256;
    /**
     * Errcode dla JSONException
     */
    public static final int JSONException = 257;
    /**
     * Errcode dla LastOwnerException
     */
    public static final int LastOwnerException = 258;
    /**
     * Errcode dla NoSuchFieldException
     */
    public static final int NoSuchFieldException = 259;
    /**
     * Errcode dla NoSuchMethodException
     */
    public static final int NoSuchMethodException = 260;
    /**
     * Errcode dla NotOwnerException
     */
    public static final int NotOwnerException = 261;
    /**
     * Errcode dla ParserConfigurationException
     */
    public static final int ParserConfigurationException = 264;
    /**
     * Errcode dla PrivilegedActionException
     */
    public static final int PrivilegedActionException = 265;
    /**
     * Errcode dla RuntimeException
     */
    public static final int RuntimeException = 266;
    /**
     * Errcode dla SAXException
     */
    public static final int SAXException = 267;
    /**
     * Errcode dla TimeoutException
     */
    public static final int TimeoutException = 270;
    /**
     * Errcode dla TooManyListenersException
     */
    public static final int TooManyListenersException = 271;
    /**
     * Errcode dla URISyntaxException
     */
    public static final int URISyntaxException = 273;
    /**
     * Errcode dla UnsupportedCallbackException
     */
    public static final int UnsupportedCallbackException = 274;

    /**
     * Errcode dla XmlPullParserException
     */
    public static final int XmlPullParserException = 276;

    /**
     * Errcode dla UNKNOWN
     */
    public static final int UNKNOWN = 0;

    /**
     * Text returned by the overridden getMessage. The (int, long, int) constructor leaves it null,
     * the (int, String, long) constructor copies the String argument, and the Throwable
     * constructors copy the wrapped Throwable's getMessage(), which can itself be null. Throwable
     * keeps its own detail text, but getMessage reads only this field.
     */
    private String message;

    /**
     * errcode
     */
    private int errorCode;

    /**
     * HTTP status code
     */
    private int statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
    /**
     * detail
     */
    private long detail;

    /**
     * Creation time in milliseconds since the epoch. This initializer runs after the superclass
     * constructor and before the rest of each constructor body, and no constructor changes it, so
     * it records when the object was built, not when it was thrown.
     */
    private long timestamp = System.currentTimeMillis();

    private boolean reported = false;

    /**
     * Domyślny konstruktor.
     */
    public CodedException() {
        // Delegates to the three-argument constructor with error code 249 (the same value as the
        // GeneralSecurityException constant), detail 5532 and status 500. No text is passed, so
        // getMessage returns null for an instance built this way.
        this(249, 5532L, HttpURLConnection.HTTP_INTERNAL_ERROR);
    }

    /**
     * Konstruktor z typem wyjątku, detailem i HTTP statusem.
     * 
     * @param errorCode
     *            code błędu
     * @param detail
     *            detail błędu
     * @param statusCode
     *            status HTTP
     */
    public CodedException(final int errorCode, final long detail, final int statusCode) {
        // Throwable's no-argument constructor leaves both its cause and its own detail text null,
        // and the message field here is never set either, so getMessage and getCause both return
        // null.
        super();
        // The code is stored as given, with no range check. A negative value, or one past the end
        // of ExceptionNames.EXCEPTION_NAMES, is accepted here and only makes getErrorMessage
        // return null later.
        this.errorCode = errorCode;
        // Stored unchanged; nothing in this class reads it except getDetail.
        this.detail = detail;
        // Overwrites the 500 set by the field initializer, which has already run by this point.
        // Any int is accepted, since no check ties it to a real HTTP status.
        this.statusCode = statusCode;
    }

    /**
     * Konstruktor z typem wyjątku, wiadomością i detailem.
     * 
     * @param errorCode
     *            typ wyjątku
     * @param message
     *            wiadomość błędu
     * @param detail
     *            detail wyjątku
     */
    public CodedException(final int errorCode, final String message, final long detail) {
        // Hands the same text to Throwable, so Throwable's own detail text matches the field.
        // Callers still see the field, because getMessage is overridden.
        super(message);
        this.errorCode = errorCode;
        // Kept separately because the overridden getMessage returns this field. A null argument
        // stays null.
        this.message = message;
        this.detail = detail;
        // This constructor takes no status argument, so every instance built through it reports
        // 500.
        statusCode = HttpURLConnection.HTTP_INTERNAL_ERROR;
    }

    /**
     * Konstruktor z wiadomością wyjątku i jego detailem.
     * 
     * @param message
     *            wiadomość wyjątku
     * @param detail
     *            detail wyjątku
     */
    public CodedException(final Throwable message, final long detail) {
        // Same as the three-argument Throwable constructor with the status fixed at 500. The error
        // code is derived there from the argument's runtime type, never supplied by the caller.
        this(message, detail, HttpURLConnection.HTTP_INTERNAL_ERROR);
    }

    /**
     * Konstruktor z wiadomością wyjątku i jego detailem.
     * 
     * @param message
     *            wiadomość wyjątku
     * @param detail
     *            detail wyjątku
     * @param statusCode
     *            status HTTP
     */
    public CodedException(final Throwable message, final long detail, final int statusCode) {
        // Throwable(Throwable) records the argument as this exception's cause, so getCause and
        // printed stack traces show the wrapped exception. Throwable also builds its own detail
        // text from the cause's toString, but getMessage here returns the field assigned at the
        // end of this constructor instead.
        super(message);
        // UNKNOWN (0) remains the result when neither the chain nor the broad checks after it
        // recognise the type. Examples are a plain Exception, any java.lang.Error, or another
        // CodedException, which extends Exception directly.
        int code = UNKNOWN;
        // The else-if chain is order-sensitive: the first test that matches decides the code, and
        // no later test runs. Because instanceof also matches subclasses, each branch claims the
        // named type and every subclass not claimed by an earlier branch. A subtype therefore
        // keeps its own code only if it is tested before its supertypes.
        if (message instanceof ArithmeticException) {
            code = ArithmeticException;
        } else if (message instanceof ArrayIndexOutOfBoundsException) {
            code = ArrayIndexOutOfBoundsException;
        } else if (message instanceof ArrayStoreException) {
            code = ArrayStoreException;
        } else if (message instanceof ClassCastException) {
            code = ClassCastException;
        } else if (message instanceof ClassNotFoundException) {
            code = ClassNotFoundException;
        } else if (message instanceof EOFException) {
            code = EOFException;
        } else if (message instanceof EmptyStackException) {
            code = EmptyStackException;
        } else if (message instanceof IllegalAccessException) {
            code = IllegalAccessException;
        } else if (message.getClass() == IllegalArgumentException.class) {
            code = IllegalArgumentException;
        } else if (message instanceof IllegalMonitorStateException) {
            code = IllegalMonitorStateException;
        } else if (message.getClass() == IllegalStateException.class) {
            code = IllegalStateException;
        } else if (message instanceof IllegalThreadStateException) {
            code = IllegalThreadStateException;
        } else if (message instanceof IndexOutOfBoundsException) {
            code = IndexOutOfBoundsException;
        } else if (message instanceof InstantiationException) {
            code = InstantiationException;
        } else if (message instanceof NegativeArraySizeException) {
            code = NegativeArraySizeException;
        } else if (message instanceof NoSuchElementException) {
            code = NoSuchElementException;
        } else if (message instanceof NumberFormatException) {
            code = NumberFormatException;
        } else if (message instanceof StringIndexOutOfBoundsException) {
            code = StringIndexOutOfBoundsException;
        } else if (message instanceof UTFDataFormatException) {
            code = UTFDataFormatException;
        } else if (message instanceof UnsupportedEncodingException) {
            code = UnsupportedEncodingException;
        } else if (message instanceof MissingPackageException) {
            code = MissingPackageException;
        } else if (message instanceof SwitchIndexOutOfBoundsException) {
            code = SwitchIndexOutOfBoundsException;
        } else if (message instanceof AccessControlException) {
            code = AccessControlException;
        } else if (message instanceof ActivityNotFoundException) {
            code = ActivityNotFoundException;
        } else if (message instanceof AlreadyConnectedException) {
            code = AlreadyConnectedException;
        } else if (message instanceof AndroidRuntimeException) {
            code = AndroidRuntimeException;
        } else if (message instanceof AnnotationTypeMismatchException) {
            code = AnnotationTypeMismatchException;
        } else if (message instanceof ArithmeticException) {
            code = ArithmeticException2;
        } else if (message instanceof ArrayIndexOutOfBoundsException) {
            code = ArrayIndexOutOfBoundsException2;
        } else if (message instanceof ArrayStoreException) {
            code = ArrayStoreException2;
        } else if (message instanceof AsynchronousCloseException) {
            code = AsynchronousCloseException;
        } else if (message instanceof AuthenticationException) {
            code = AuthenticationException;
        } else if (message instanceof BadPaddingException) {
            code = BadPaddingException;
        } else if (message instanceof BadParcelableException) {
            code = BadParcelableException;
        } else if (message instanceof BatchUpdateException) {
            code = BatchUpdateException;
        } else if (message instanceof BindException) {
            code = BindException;
        } else if (message instanceof BufferOverflowException) {
            code = BufferOverflowException;
        } else if (message instanceof BufferUnderflowException) {
            code = BufferUnderflowException;
        } else if (message instanceof CRLException) {
            code = CRLException;
        } else if (message instanceof CancellationException) {
            code = CancellationException;
        } else if (message instanceof CancelledKeyException) {
            code = CancelledKeyException;
        } else if (message instanceof CertPathBuilderException) {
            code = CertPathBuilderException;
        } else if (message instanceof CertPathValidatorException) {
            code = CertPathValidatorException;
        } else if (message instanceof CertStoreException) {
            code = CertStoreException;
        } else if (message instanceof CertificateEncodingException) {
            code = CertificateEncodingException;
        } else if (message instanceof CertificateException) {
            code = CertificateException;
        } else if (message instanceof CertificateExpiredException) {
            code = CertificateExpiredException;
        } else if (message instanceof CertificateNotYetValidException) {
            code = CertificateNotYetValidException;
        } else if (message instanceof CertificateParsingException) {
            code = CertificateParsingException;
        } else if (message instanceof CharConversionException) {
            code = CharConversionException;
        } else if (message instanceof CharacterCodingException) {
            code = CharacterCodingException;
        } else if (message instanceof CircularRedirectException) {
            code = CircularRedirectException;
        } else if (message instanceof ClassCastException) {
            code = ClassCastException2;
        } else if (message instanceof ClientProtocolException) {
            code = ClientProtocolException;
        } else if (message instanceof ClosedByInterruptException) {
            code = ClosedByInterruptException;
        } else if (message instanceof ClosedChannelException) {
            code = ClosedChannelException;
        } else if (message instanceof ClosedSelectorException) {
            code = ClosedSelectorException;
        } else if (message instanceof ConcurrentModificationException) {
            code = ConcurrentModificationException;
        } else if (message instanceof ConnectException) {
            code = ConnectException;
        } else if (message instanceof ConnectTimeoutException) {
            code = ConnectTimeoutException;
        } else if (message instanceof ConnectionClosedException) {
            code = ConnectionClosedException;
        } else if (message instanceof ConnectionPendingException) {
            code = ConnectionPendingException;
        } else if (message instanceof ConnectionPoolTimeoutException) {
            code = ConnectionPoolTimeoutException;
        } else if (message instanceof CursorIndexOutOfBoundsException) {
            code = CursorIndexOutOfBoundsException;
        } else if (message instanceof DOMException) {
            code = DOMException;
        } else if (message instanceof DataTruncation) {
            code = DataTruncation;
        } else if (message instanceof DeadObjectException) {
            code = DeadObjectException;
        } else if (message instanceof DigestException) {
            code = DigestException;
        } else if (message instanceof DuplicateFormatFlagsException) {
            code = DuplicateFormatFlagsException;
        } else if (message instanceof EOFException) {
            code = EOFException2;
        } else if (message instanceof EmptyStackException) {
            code = EmptyStackException2;
        } else if (message instanceof EnumConstantNotPresentException) {
            code = EnumConstantNotPresentException;
        } else if (message instanceof ExemptionMechanismException) {
            code = ExemptionMechanismException;
        } else if (message instanceof FileLockInterruptionException) {
            code = FileLockInterruptionException;
        } else if (message instanceof FileNotFoundException) {
            code = FileNotFoundException;
        } else if (message instanceof FormatFlagsConversionMismatchException) {
            code = FormatFlagsConversionMismatchException;
        } else if (message instanceof FormatterClosedException) {
            code = FormatterClosedException;
        } else if (message instanceof GLException) {
            code = GLException;
        } else if (message instanceof HttpHostConnectException) {
            code = HttpHostConnectException;
        } else if (message instanceof HttpResponseException) {
            code = HttpResponseException;
        } else if (message instanceof HttpRetryException) {
            code = HttpRetryException;
        } else if (message.getClass() == IllegalArgumentException.class) {
            code = IllegalArgumentException2;
        } else if (message instanceof IllegalBlockSizeException) {
            code = IllegalBlockSizeException;
        } else if (message instanceof IllegalBlockingModeException) {
            code = IllegalBlockingModeException;
        } else if (message instanceof IllegalCharsetNameException) {
            code = IllegalCharsetNameException;
        } else if (message instanceof IllegalFormatCodePointException) {
            code = IllegalFormatCodePointException;
        } else if (message instanceof IllegalFormatConversionException) {
            code = IllegalFormatConversionException;
        } else if (message instanceof IllegalFormatFlagsException) {
            code = IllegalFormatFlagsException;
        } else if (message instanceof IllegalFormatPrecisionException) {
            code = IllegalFormatPrecisionException;
        } else if (message instanceof IllegalFormatWidthException) {
            code = IllegalFormatWidthException;
        } else if (message instanceof IllegalMonitorStateException) {
            code = IllegalMonitorStateException2;
        } else if (message instanceof IllegalSelectorException) {
            code = IllegalSelectorException;
        } else if (message.getClass() == IllegalStateException.class) {
            code = IllegalStateException2;
        } else if (message instanceof IllegalThreadStateException) {
            code = IllegalThreadStateException2;
        } else if (message instanceof IncompleteAnnotationException) {
            code = IncompleteAnnotationException;
        } else if (message instanceof IndexOutOfBoundsException) {
            code = IndexOutOfBoundsException2;
        } else if (message instanceof InflateException) {
            code = InflateException;
        } else if (message instanceof InputMismatchException) {
            code = InputMismatchException;
        } else if (message instanceof IntentFilter.MalformedMimeTypeException) {
            code = MalformedMimeTypeException;
        } else if (message instanceof InvalidAlgorithmParameterException) {
            code = InvalidAlgorithmParameterException;
        } else if (message instanceof InvalidClassException) {
            code = InvalidClassException;
        } else if (message instanceof InvalidCredentialsException) {
            code = InvalidCredentialsException;
        } else if (message instanceof InvalidKeyException) {
            code = InvalidKeyException;
        } else if (message instanceof InvalidKeySpecException) {
            code = InvalidKeySpecException;
        } else if (message instanceof InvalidMarkException) {
            code = InvalidMarkException;
        } else if (message instanceof InvalidObjectException) {
            code = InvalidObjectException;
        } else if (message instanceof InvalidParameterException) {
            code = InvalidParameterException;
        } else if (message instanceof InvalidParameterSpecException) {
            code = InvalidParameterSpecException;
        } else if (message instanceof InvalidPropertiesFormatException) {
            code = InvalidPropertiesFormatException;
        } else if (message instanceof JarException) {
            code = JarException;
        } else if (message instanceof KeyException) {
            code = KeyException;
        } else if (message instanceof KeyManagementException) {
            code = KeyManagementException;
        } else if (message instanceof KeyStoreException) {
            code = KeyStoreException;
        } else if (message instanceof LoginException) {
            code = LoginException;
        } else if (message instanceof MalformedChallengeException) {
            code = MalformedChallengeException;
        } else if (message instanceof MalformedChunkCodingException) {
            code = MalformedChunkCodingException;
        } else if (message instanceof MalformedCookieException) {
            code = MalformedCookieException;
        } else if (message instanceof MalformedInputException) {
            code = MalformedInputException;
        } else if (message instanceof MalformedParameterizedTypeException) {
            code = MalformedParameterizedTypeException;
        } else if (message instanceof MalformedURLException) {
            code = MalformedURLException;
        } else if (message instanceof MethodNotSupportedException) {
            code = MethodNotSupportedException;
        } else if (message instanceof MissingFormatArgumentException) {
            code = MissingFormatArgumentException;
        } else if (message instanceof MissingFormatWidthException) {
            code = MissingFormatWidthException;
        } else if (message instanceof MissingResourceException) {
            code = MissingResourceException;
        } else if (message instanceof NTLMEngineException) {
            code = NTLMEngineException;
        } else if (message instanceof NegativeArraySizeException) {
            code = NegativeArraySizeException2;
        } else if (message instanceof NoConnectionPendingException) {
            code = NoConnectionPendingException;
        } else if (message instanceof NoHttpResponseException) {
            code = NoHttpResponseException;
        } else if (message instanceof NoRouteToHostException) {
            code = NoRouteToHostException;
        } else if (message instanceof NoSuchAlgorithmException) {
            code = NoSuchAlgorithmException;
        } else if (message instanceof NoSuchElementException) {
            code = NoSuchElementException2;
        } else if (message instanceof NoSuchPaddingException) {
            code = NoSuchPaddingException;
        } else if (message instanceof NoSuchProviderException) {
            code = NoSuchProviderException;
        } else if (message instanceof NonReadableChannelException) {
            code = NonReadableChannelException;
        } else if (message instanceof NonRepeatableRequestException) {
            code = NonRepeatableRequestException;
        } else if (message instanceof NonWritableChannelException) {
            code = NonWritableChannelException;
        } else if (message instanceof NotActiveException) {
            code = NotActiveException;
        } else if (message instanceof NotSerializableException) {
            code = NotSerializableException;
        } else if (message instanceof NotYetBoundException) {
            code = NotYetBoundException;
        } else if (message instanceof NotYetConnectedException) {
            code = NotYetConnectedException;
        } else if (message instanceof NullPointerException) {
            code = NullPointerException2;
        } else if (message instanceof NumberFormatException) {
            code = NumberFormatException2;
        } else if (message instanceof ObjectStreamException) {
            code = ObjectStreamException;
        } else if (message instanceof OptionalDataException) {
            code = OptionalDataException;
        } else if (message instanceof OverlappingFileLockException) {
            code = OverlappingFileLockException;
        } else if (message instanceof PackageManager.NameNotFoundException) {
            code = NameNotFoundException;
        } else if (message instanceof ParcelFormatException) {
            code = ParcelFormatException;
        } else if (message instanceof ParseException) {
            code = ParseException;
        } else if (message instanceof PatternSyntaxException) {
            code = PatternSyntaxException;
        } else if (message instanceof PortUnreachableException) {
            code = PortUnreachableException;
        } else if (message instanceof ProtocolException) {
            code = ProtocolException;
        } else if (message instanceof ProviderException) {
            code = ProviderException;
        } else if (message instanceof ReadOnlyBufferException) {
            code = ReadOnlyBufferException;
        } else if (message instanceof ReceiverCallNotAllowedException) {
            code = ReceiverCallNotAllowedException;
        } else if (message instanceof RedirectException) {
            code = RedirectException;
        } else if (message instanceof RejectedExecutionException) {
            code = RejectedExecutionException;
        } else if (message instanceof RemoteException) {
            code = RemoteException;
        } else if (message instanceof RemoteViews.ActionException) {
            code = ActionException;
        } else if (message instanceof Resources.NotFoundException) {
            code = NotFoundException;
        } else if (message instanceof SAXNotRecognizedException) {
            code = SAXNotRecognizedException;
        } else if (message instanceof SAXNotSupportedException) {
            code = SAXNotSupportedException;
        } else if (message instanceof SAXParseException) {
            code = SAXParseException;
        } else if (message instanceof SQLiteAbortException) {
            code = SQLiteAbortException;
        } else if (message instanceof SQLiteConstraintException) {
            code = SQLiteConstraintException;
        } else if (message instanceof SQLiteDatabaseCorruptException) {
            code = SQLiteDatabaseCorruptException;
        } else if (message instanceof SQLiteDiskIOException) {
            code = SQLiteDiskIOException;
        } else if (message instanceof SQLiteDoneException) {
            code = SQLiteDoneException;
        } else if (message instanceof SQLiteFullException) {
            code = SQLiteFullException;
        } else if (message instanceof SQLiteMisuseException) {
            code = SQLiteMisuseException;
        } else if (message instanceof SQLiteException) {
            code = SQLiteException;
        } else if (message instanceof SQLException) {
            code = SQLException;
        } else if (message instanceof SQLWarning) {
            code = SQLWarning;
        } else if (message instanceof SSLHandshakeException) {
            code = SSLHandshakeException;
        } else if (message instanceof SSLKeyException) {
            code = SSLKeyException;
        } else if (message instanceof SSLPeerUnverifiedException) {
            code = SSLPeerUnverifiedException;
        } else if (message instanceof SSLProtocolException) {
            code = SSLProtocolException;
        } else if (message instanceof SSLException) {
            code = SSLException;
        } else if (message instanceof SecurityException) {
            code = SecurityException2;
        } else if (message instanceof Settings.SettingNotFoundException) {
            code = SettingNotFoundException;
        } else if (message instanceof ShortBufferException) {
            code = ShortBufferException;
        } else if (message instanceof SignatureException) {
            code = SignatureException;
        } else if (message instanceof SocketTimeoutException) {
            code = SocketTimeoutException;
        } else if (message instanceof SocketException) {
            code = SocketException;
        } else if (message instanceof StaleDataException) {
            code = StaleDataException;
        } else if (message instanceof StreamCorruptedException) {
            code = StreamCorruptedException;
        } else if (message instanceof StringIndexOutOfBoundsException) {
            code = StringIndexOutOfBoundsException2;
        } else if (message instanceof SyncFailedException) {
            code = SyncFailedException;
        } else if (message instanceof TimeFormatException) {
            code = TimeFormatException;
        } else if (message instanceof TunnelRefusedException) {
            code = TunnelRefusedException;
        } else if (message instanceof TypeNotPresentException) {
            code = TypeNotPresentException;
        } else if (message instanceof UTFDataFormatException) {
            code = UTFDataFormatException2;
        } else if (message instanceof UndeclaredThrowableException) {
            code = UndeclaredThrowableException;
        } else if (message instanceof UnknownFormatConversionException) {
            code = UnknownFormatConversionException;
        } else if (message instanceof UnknownFormatFlagsException) {
            code = UnknownFormatFlagsException;
        } else if (message instanceof IllegalFormatException) {
            code = IllegalFormatException;
        } else if (message instanceof UnknownHostException) {
            code = UnknownHostException;
        } else if (message instanceof UnknownServiceException) {
            code = UnknownServiceException;
        } else if (message instanceof UnmappableCharacterException) {
            code = UnmappableCharacterException;
        } else if (message instanceof UnrecoverableEntryException) {
            code = UnrecoverableEntryException;
        } else if (message instanceof UnrecoverableKeyException) {
            code = UnrecoverableKeyException;
        } else if (message instanceof UnresolvedAddressException) {
            code = UnresolvedAddressException;
        } else if (message instanceof UnsupportedAddressTypeException) {
            code = UnsupportedAddressTypeException;
        } else if (message instanceof UnsupportedCharsetException) {
            code = UnsupportedCharsetException;
        } else if (message instanceof UnsupportedDigestAlgorithmException) {
            code = UnsupportedDigestAlgorithmException;
        } else if (message instanceof UnsupportedEncodingException) {
            code = UnsupportedEncodingException2;
        } else if (message instanceof UnsupportedHttpVersionException) {
            code = UnsupportedHttpVersionException;
        } else if (message instanceof UnsupportedOperationException) {
            code = UnsupportedOperationException;
        } else if (message instanceof WriteAbortedException) {
            code = WriteAbortedException;
        } else if (message instanceof ZipException) {
            code = ZipException;
        } else if (message.getClass().getName().equals("java.security.acl.AclNotFoundException")) {
            code = AclNotFoundException;
        } else if (message instanceof AndroidException) {
            code = AndroidException;
        } else if (message instanceof BackingStoreException) {
            code = BackingStoreException;
        } else if (message instanceof BrokenBarrierException) {
            code = BrokenBarrierException;
        } else if (message instanceof ClassNotFoundException) {
            code = ClassNotFoundException;
        } else if (message instanceof CloneNotSupportedException) {
            code = CloneNotSupportedException;
        } else if (message instanceof DataFormatException) {
            code = DataFormatException;
        } else if (message instanceof DateParseException) {
            code = DateParseException;
        } else if (message instanceof DestroyFailedException) {
            code = DestroyFailedException;
        } else if (message instanceof ExecutionException) {
            code = ExecutionException;
        } else if (message instanceof HttpException) {
            code = HttpException;
        } else if (message instanceof IllegalAccessException) {
            code = IllegalAccessException;
        } else if (message instanceof InstantiationException) {
            code = InstantiationException;
        } else if (message instanceof InterruptedException) {
            code = InterruptedException;
        } else if (message instanceof InvalidPreferencesFormatException) {
            code = InvalidPreferencesFormatException;
        } else if (message instanceof InvocationTargetException) {
            code = InvocationTargetException;
        } else if (message instanceof JSONException) {
            code = JSONException;
        } else if (message.getClass().getName().equals("java.security.acl.LastOwnerException")) {
            code = LastOwnerException;
        } else if (message instanceof NoSuchFieldException) {
            code = NoSuchFieldException;
        } else if (message instanceof NoSuchMethodException) {
            code = NoSuchMethodException;
        } else if (message.getClass().getName().equals("java.security.acl.NotOwnerException")) {
            code = NotOwnerException;
        } else if (message instanceof ParserConfigurationException) {
            code = ParserConfigurationException;
        } else if (message instanceof PrivilegedActionException) {
            code = PrivilegedActionException;
        } else if (message instanceof SAXException) {
            code = SAXException;
        } else if (message instanceof TimeoutException) {
            code = TimeoutException;
        } else if (message instanceof TooManyListenersException) {
            code = TooManyListenersException;
        } else if (message instanceof URISyntaxException) {
            code = URISyntaxException;
        } else if (message instanceof UnsupportedCallbackException) {
            code = UnsupportedCallbackException;
        } else if (message instanceof XmlPullParserException) {
            code = XmlPullParserException;
        }

        // From here on, each test first requires code to still be UNKNOWN. Once one of these
        // checks assigns a code, every later one is skipped, so their order acts as priority: the
        // narrower InterruptedIOException, security and IOException checks run before the
        // IllegalArgument, IllegalState and RuntimeException catch-alls.
        if (code == UNKNOWN && message instanceof InterruptedException) {
            code = InterruptedException;
        }
        // A plain InterruptedIOException, or a subclass the chain does not name, gets 18.
        // SocketTimeoutException never reaches here, because the chain gave it 204.
        if (code == UNKNOWN && message instanceof InterruptedIOException) {
            code = InterruptedIOException;
        }
        if (code == UNKNOWN && message instanceof SecurityException) {
            code = SecurityException;
        }
        // Assigns 249 to a plain GeneralSecurityException, or to a subclass the chain does not
        // name. The named security subtypes were matched above with their own codes.
        if (code == UNKNOWN && message instanceof GeneralSecurityException) {
            code = GeneralSecurityException;
        }
        if (code == UNKNOWN && message instanceof NullPointerException) {
            code = NullPointerException;
        }
        // Worked case: new IOException("disk") matches no branch of the chain, since every
        // IOException type tested there is a subclass, not IOException itself. It passes the
        // checks above without a match and is assigned 20 here.
        if (code == UNKNOWN && message instanceof IOException) {
            code = IOException;
        }
        // Reached by IllegalArgumentException subclasses the chain does not name, since the chain
        // matched only the exact class. They get 8, the same code as a plain
        // IllegalArgumentException.
        if (code == UNKNOWN && message instanceof IllegalArgumentException) {
            code = IllegalArgumentException;
        }
        // Likewise, IllegalStateException subclasses not named in the chain get 13.
        if (code == UNKNOWN && message instanceof IllegalStateException) {
            code = IllegalStateException;
        }

        // Last resort for unchecked exceptions: any RuntimeException still UNKNOWN gets 266.
        // Checked exceptions of unlisted types, and every Error, fail all tests and keep 0.
        if (code == UNKNOWN && message instanceof RuntimeException) {
            code = RuntimeException;
        }
        // Assigned once, after all checks. No later code changes it, so the code is fixed for the
        // life of the instance.
        errorCode = code;

        // Copies the wrapped Throwable's message, not its toString. The class name is therefore
        // not included, and a cause created without a message gives null from getMessage here.
        this.message = message.getMessage();
        // The detail value is stored as passed.
        this.detail = detail;
        // The caller's status, or 500 when reached through the two-argument Throwable constructor.
        this.statusCode = statusCode;
    }

    /**
     * Metoda zwraca detail wyjątku.
     * 
     * @return detail wyjątku
     */
    public final long getDetail() {
        // Returns the value passed to whichever constructor was used, or 5532 for the no-argument
        // one.
        return detail;
    }

    /**
     * getErrorMessage.
     * 
     * @return errorMessage
     */
    public final String getErrorMessage() {
        // The bounds check comes first, so a negative code, or one at or beyond the array length,
        // returns null instead of throwing ArrayIndexOutOfBoundsException. Otherwise the code is
        // used directly as an index. For example, code 20 from a wrapped IOException returns
        // element 20 of ExceptionNames.EXCEPTION_NAMES when that array has at least 21 entries.
        // UNKNOWN (0) is a valid index whenever the array is non-empty.
        return errorCode >= 0 && errorCode < ExceptionNames.EXCEPTION_NAMES.length ?
                ExceptionNames.EXCEPTION_NAMES[errorCode] : null;
    }

    /**
     * Metoda zwraca errcode wyjątku.
     * 
     * @return errcode wyjątku
     */
    public final int getErrorCode() {
        // Codes are not one-to-one with exception types: suffixed constants share values with
        // their twins. A 0 means either that no type was recognised or that 0 was passed to a
        // constructor taking an explicit code.
        return errorCode;
    }

    /**
     * getStatusCode.
     * 
     * @return statusCode
     */
    public final int getStatusCode() {
        // 500 unless a constructor that takes a status was given another value.
        return statusCode;
    }

    /**
     * Metoda informuje czy błąd jest już zarejestrowany.
     * 
     * @return czy błąd jest zarejestrowany
     */
    public final boolean isReported() {
        return reported;
    }

    /**
     * Metoda zwraca datę błędu.
     * 
     * @return data błędu
     */
    public final long getTimestamp() {
        // Milliseconds since the epoch from System.currentTimeMillis, captured while the object
        // was being constructed.
        return timestamp;
    }

    /* (non-Javadoc)
     * @see java.lang.Throwable#getMessage()
     */
    @Override
    public final String getMessage() {
        // Overrides Throwable.getMessage to return the field rather than Throwable's own detail
        // text. Throwable.toString and getLocalizedMessage go through getMessage, so an instance
        // wrapping a cause prints the cause's message, not the cause's toString that
        // Throwable(Throwable) stored. Declared final, so no subclass can change what this
        // returns.
        return message;
    }
}
