/*
 * Runs one of ten jobs chosen by kind, casting target and argument to the types that job needs, so
 * a wrong pairing fails with ClassCastException only when call() runs. Kinds 0, 2 and 3 insert a
 * single vod, live or series stream through the StreamDao inserters in a transaction. Kind 1 runs
 * a per-category count query and maps each row. Kinds 4 to 6 drive Firebase Crashlytics: handling
 * cached reports, opening a session and background initialization. Kinds 7, 8 and the default read
 * from a measurement service on its worker thread, and these codes are independent of the kind
 * numbers in the other callables.
 */
package app.db.catalog;

import android.database.Cursor;
import android.util.Log;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.fendenix.models.StreamsCountForCategory;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodStream;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.AppData;
import com.google.android.gms.measurement.internal.AppInfo;
import com.google.android.gms.measurement.internal.Consent;
import com.google.android.gms.measurement.internal.ConsentType;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.MeasurementServiceBinder;
import com.google.android.gms.measurement.internal.MeasurementStore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.CrashlyticsTaskState;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class StreamTaskCallable implements Callable {
    /**
     * Held as Object because each kind expects a different pair of types, and nothing is checked
     * until the cast in call().
     */
    public final Object target;
    public final Object argument;
    public final int kind;

    public StreamTaskCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Each case returns its own result: Unit for the inserts, a list for kind 1, and Tasks or
        // plain values for the others.
        switch (this.kind) {
            case 0 :
                StreamDao streamDao = (StreamDao) this.target;
                streamDao.db.beginTransaction();
                try {
                    // A single-row insert, in a transaction like the batch inserts. endTransaction()
                    // runs even if insert or setTransactionSuccessful throws.
                    streamDao.vodStreamInserter.insert((VodStream) this.argument);
                    streamDao.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    streamDao.db.endTransaction();
                }
            case 1 :
                // No cancellation signal is passed, and the cursor is closed in finally even when
                // mapping a row throws.
                Cursor cursor = DBUtil.query(((StreamDao) this.target).db, (SupportSQLiteQuery) this.argument, false, null);
                ArrayList counts;
                try {
                    // An index of -1 means the column is absent, which gives a null categoryId or
                    // a count of 0. A SQL NULL catId also stays null. GROUP BY puts all null
                    // catIds in one group, so they yield a single entry such as (null, 7).
                    int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "categoryId");
                    int countIndex = CursorUtil.getColumnIndex(cursor, "streamsCount");
                    // getCount() only sizes the list, and rows are added as the cursor advances.
                    counts = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String categoryId = null;
                        if (categoryIdIndex != -1 && !cursor.isNull(categoryIdIndex)) {
                            categoryId = cursor.getString(categoryIdIndex);
                        }
                        int streamsCount = countIndex == -1 ? 0 : cursor.getInt(countIndex);
                        counts.add(new StreamsCountForCategory(categoryId, streamsCount));
                    }
                } finally {
                    cursor.close();
                }
                return counts;
            case 2 :
                StreamDao streamDao2 = (StreamDao) this.target;
                streamDao2.db.beginTransaction();
                try {
                    streamDao2.liveStreamInserter.insert((LiveStream) this.argument);
                    streamDao2.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    streamDao2.db.endTransaction();
                }
            case 3 :
                StreamDao streamDao3 = (StreamDao) this.target;
                streamDao3.db.beginTransaction();
                try {
                    streamDao3.seriesStreamInserter.insert((SeriesStream) this.argument);
                    streamDao3.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    streamDao3.db.endTransaction();
                }
            case 4 :
                // The argument decides the branch. False deletes every cached report and marks
                // unsent reports handled, while true approves data collection and chains further
                // work.
                boolean send = ((Boolean) this.argument).booleanValue();
                CrashlyticsTaskState holder = (CrashlyticsTaskState) this.target;
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashlyticsController controller = (CrashlyticsController) holder.controller;
                    FilenameFilter filter = CrashlyticsController.APP_EXCEPTION_MARKER_FILTER;
                    // Only root-directory files accepted by APP_EXCEPTION_MARKER_FILTER are
                    // deleted here, and the results of delete() are ignored.
                    for (File file : (List<File>) FileStore.safeArrayToList(((File) controller.fileStore.rootDir).listFiles(filter))) {
                        file.delete();
                    }
                    CrashlyticsController controller2 = (CrashlyticsController) holder.controller;
                    FileStore reportFiles = ((CrashlyticsReportPersistence) controller2.reportingCoordinator.reportPersistence).fileStore;
                    // The reports, priority reports and native reports directories are emptied in
                    // turn before unsentReportsHandled is completed. trySetResult does not throw
                    // if that task has already finished, and the caller gets an already completed
                    // Task holding null.
                    CrashlyticsReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) reportFiles.reportsDir).listFiles()));
                    CrashlyticsReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) reportFiles.priorityReportsDir).listFiles()));
                    CrashlyticsReportPersistence.deleteFiles(FileStore.safeArrayToList(((File) reportFiles.nativeReportsDir).listFiles()));
                    controller2.unsentReportsHandled.trySetResult(null);
                    return Tasks.forResult(null);
                }
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                DataCollectionArbiter dataCollection = ((CrashlyticsController) holder.controller).dataCollectionArbiter;
                if (!send) {
                    dataCollection.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                ((TaskCompletionSource) dataCollection.dataCollectionExplicitlyApproved).trySetResult(null);
                // The follow-up is a CrashlyticsTaskState built with 10 and this callable. It runs
                // on the background executor only once the Task in holder.value succeeds, and if
                // that Task fails, onSuccessTask passes the failure on without running it.
                Executor executor = (Executor) ((CrashlyticsController) holder.controller).backgroundWorker.value;
                CrashlyticsTaskState continuation = new CrashlyticsTaskState(this, 10, executor);
                return ((Task) holder.value).onSuccessTask(executor, continuation);
            case 5 :
                // Opens the session for the String argument with Boolean.FALSE, and the Callable
                // result is always null.
                CrashlyticsController.doOpenSession((CrashlyticsController) this.target, (String) this.argument, Boolean.FALSE);
                return null;
            case 6 :
                // Returns whatever background initialization produces for the given
                // SettingsProvider.
                return CrashlyticsCore.doBackgroundInitialization((CrashlyticsCore) this.target, (SettingsProvider) this.argument);
            case 7 :
                MeasurementServiceBinder service = (MeasurementServiceBinder) this.target;
                // checkOnWorkerThread runs before the stored data for the AppInfo's appId is read
                // and wrapped in a new AppData.
                service.service.checkOnWorkerThread();
                return new AppData(service.service.getStoredAppData(((AppInfo) this.argument).appId));
            case 8 :
                MeasurementServiceBinder service2 = (MeasurementServiceBinder) this.target;
                service2.service.checkOnWorkerThread();
                MeasurementStore store = service2.service.store;
                // The store is checked with checkInitialized before the String argument is passed
                // to query, whose result is returned as is.
                MeasurementService.checkInitialized(store);
                return store.query((String) this.argument);
            default :
                AppInfo appInfo = (AppInfo) this.argument;
                String appId = appInfo.appId;
                // A null or empty appId stops the call here with an exception before any consent
                // is read.
                Preconditions.checkNotEmpty(appId);
                MeasurementService analytics = (MeasurementService) this.target;
                Consent consent = analytics.getConsent(appId);
                String instanceId = null;
                // The instance id is returned only when analytics storage is allowed both by the
                // stored consent for appId and by the consent carried in appInfo.consentSettings. Otherwise the
                // denial is logged and null is returned.
                if (consent.isGranted(ConsentType.ANALYTICS_STORAGE) && Consent.fromSettings(appInfo.consentSettings, 100).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    instanceId = analytics.getAppData(appInfo).getAppInstanceId();
                } else {
                    analytics.log().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return instanceId;
        }
    }
}
