/*
 * One class serves many unrelated callback interfaces, and the int variant chosen at construction
 * decides what several of them do: attributeName, toString and arrange each switch on it. Most
 * other interface methods do nothing or return constants such as 1L or true, while select,
 * createBuffer and onResultReceived carry logic of their own. The String[] constructor produces
 * variant 4 and builds rules from variants 3, 8, 9 and 10, whose attribute names come from
 * attributeName.
 */
package app.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.view.ScrollFeedbackProviderCompat;

import com.google.android.libraries.vision.visionkit.pipeline.alt.zba;

import filters.FilterChain;
import filters.FilterCondition;
import filters.FilterRuleSet;

import frames.FrameCallback;

import io.grpc.stub.StreamObserver;

import java.nio.ByteBuffer;

import app.compose.scopes.Arrangements;
import layout.HorizontalArrangement;

import loading.LoadingState;

import modules.LoadOptions;
import modules.LoadResult;

import notifier.NotifierCallback;

import okio.Buffer;

import pipeline.PipelineConfig;
import pipeline.PipelineHost;
import pipeline.PipelineResult;

import processing.ProcessingListener;

import registry.RegistryHolder;

import results.ResultListener;

import rules.FilterRule;
import rules.FilterSource;

import scope.ProfileRecord;

import segments.SegmentResult;

import sinks.SinkCallback;

public class SharedDelegate implements ResultListener, FilterRule, FilterSource, SinkCallback, HorizontalArrangement, ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl, zba, StreamObserver, ProcessingListener, FrameCallback, PipelineHost, modules.Processor {

    /**
     * Read by the switches in attributeName, toString and arrange; the two-argument int
     * constructor only stores it.
     */
    public final int variant;

    public static SharedDelegate primary;
    public static SharedDelegate secondary;

    public SharedDelegate(int i, boolean z) {
        this.variant = i;
    }

    /**
     * Variants 6 and 7 each build a differently configured FilterRuleSet; every other variant
     * takes the default branch.
     */
    public SharedDelegate(int i) {
        this.variant = i;
        switch (i) {
            case 6:
                new FilterRuleSet((String[]) null, 2);
                break;
            case 7:
                new FilterRuleSet(null, false);
                break;
            default:
                new FilterRuleSet((String[]) null, 0);
                break;
        }
    }

    /**
     * Always produces variant 4, whose toString is best-match.
     */
    public SharedDelegate(String[] strArr, boolean z) {
        this.variant = 4;
        // The SharedDelegate rules built here use variants 10, 9, 8 and 3, whose attributeName
        // values are version, port, discard and domain.
        new FilterChain(new FilterRule[]{new SharedDelegate(10, false), new RegistryHolder(4, false), new RegistryHolder(9, false), new SharedDelegate(9, false), new FilterCondition(2), new FilterCondition(3), new FilterCondition(0), new RegistryHolder(8, false), new SharedDelegate(8, false)}, 1);
        new FilterRuleSet(new FilterRule[]{new FilterCondition(5), new RegistryHolder(4, false), new RegistryHolder(7, false), new FilterCondition(2), new FilterCondition(3), new FilterCondition(0)}, 1);
        // The caller's array is cloned so later edits to it cannot reach the condition; a null
        // array falls back to one default date pattern.
        new FilterRuleSet(new FilterRule[]{new SharedDelegate(3, false), new RegistryHolder(4, false), new FilterCondition(3), new FilterCondition(0), new FilterCondition(strArr != null ? (String[]) strArr.clone() : new String[]{"EEE, dd-MMM-yy HH:mm:ss z"})}, 2);
    }

    public static NotifierCallback createBuffer(int i) {
        // Clamps the requested size to 4096..1048576: 100 becomes 4096, 10000 stays 10000 and
        // 2000000 becomes 1048576.
        int size = Math.min(1048576, Math.max(4096, i));
        return new NotifierCallback(new Buffer(), size);
    }

    @Override
    public void accept(ProfileRecord profileRecord) {
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void close(long j, long j2, long j3, long j4) {
    }

    @Override
    public PipelineResult create(PipelineConfig pipelineConfig) {
        // Copies the five config fields into a new PipelineResultImpl; each call creates a
        // separate instance.
        return new pipelineimpl.PipelineResultImpl(pipelineConfig.context, pipelineConfig.name, pipelineConfig.callback, pipelineConfig.useNoBackupDirectory, pipelineConfig.allowDataLossOnRecovery);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResultReceived(int i, Object obj) {
        String str;
        // Maps result codes 1 to 11 to their names; 9 and any unknown code give an empty message.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with obj cast to Throwable, so callers must pass a
        // Throwable or null for them; e.g. code 7 logs RESULT_IO_EXCEPTION at error level, while
        // code 2 logs RESULT_ALREADY_INSTALLED at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                try {
                    throw null;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
                break;
        }
    }

    @Override
    public String attributeName() {
        // Variant 3 gives domain, 8 discard, 9 port; 10 and every other variant fall to version.
        switch (this.variant) {
            case 3:
                return "domain";
            case 8:
                return "discard";
            case 9:
                return "port";
            default:
                return "version";
        }
    }

    @Override
    public SegmentResult segmentResult() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public LoadResult select(Context context, String str, LoadOptions loadOptions) {
        LoadResult loadResult = new LoadResult();
        // The remote version is always queried and recorded; the local one is looked up only when
        // the remote is 0.
        int remoteVersion = loadOptions.getRemoteVersion(context, str, true);
        loadResult.remoteVersion = remoteVersion;
        // Selection is 1 when a remote version exists, otherwise -1 when a local one does; e.g.
        // remote 0 with local 3 records localVersion 3 and selection -1, while both 0 leave
        // selection at LoadResult's initial value.
        if (remoteVersion != 0) {
            loadResult.selection = 1;
        } else {
            int localVersion = loadOptions.getLocalVersion(context, str);
            loadResult.localVersion = localVersion;
            if (localVersion != 0) {
                loadResult.selection = -1;
            }
        }
        return loadResult;
    }

    @Override
    public void arrange(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        // Variant 12 always places items from the left whatever the direction; other variants do
        // so only for Ltr and otherwise call placeRight with the total size i.
        switch (this.variant) {
            case 12:
                Arrangements.placeLeft(iArr, iArr2, false);
                break;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    Arrangements.placeLeft(iArr, iArr2, false);
                } else {
                    Arrangements.placeRight(i, iArr, iArr2, true);
                }
                break;
        }
    }

    public boolean isSpannable(CharSequence charSequence) {
        // True only for instances of text.SpannableText, never for null.
        return charSequence instanceof text.SpannableText;
    }

    @Override
    public void onNext(Object obj) {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    /**
     * The initialize-style methods here report 1L and stop reports true regardless of input.
     */
    @Override
    public long initialize(byte[] bArr, long j, long j2, long j3, long j4) {
        return 1L;
    }

    @Override
    public byte[] process(long j, long j2, long j3, byte[] bArr, int i, int i2, int i3, int i4) {
        // All three processing entry points ignore their arguments and return whatever
        // LoadingState.instance().zbl() gives.
        return LoadingState.instance().zbl();
    }

    @Override
    public byte[] processBitmap(long j, long j2, Bitmap bitmap, int i, int i2, int i3, int i4) {
        return LoadingState.instance().zbl();
    }

    @Override
    public byte[] processYuvFrame(long j, long j2, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i, int i2, int i3, int i4, int i5, int i6) {
        return LoadingState.instance().zbl();
    }

    @Override
    public void shutdown() {
        throw null;
    }

    @Override
    public String toString() {
        // Variant 4 names the best-match rule, and 12 and 13 the arrangements that arrange
        // handles; others use Object's default form.
        switch (this.variant) {
            case 4:
                return "best-match";
            case 12:
                return "AbsoluteArrangement#Left";
            case 13:
                return "Arrangement#Start";
            default:
                return super.toString();
        }
    }

    @Override
    public void waitUntilIdle(long j) {
    }

    @Override
    public long initializeFrameBufferReleaseCallback(long j) {
        return 1L;
    }

    @Override
    public long initializeFrameManager() {
        return 1L;
    }

    @Override
    public long initializeResultsCallback() {
        return 1L;
    }

    @Override
    public void start(long j) {
    }

    @Override
    public boolean stop(long j) {
        return true;
    }

    @Override
    public void zba() {
    }
}
