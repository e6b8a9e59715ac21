package app.db.catalog;

import M2.A_2;

import V1.B_2;

import android.database.Cursor;
import android.util.Log;

import b4.p_2;
import b4.s_2;

import com.fendenix.models.StreamsCountForCategory;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesStream;
import com.fendenix.models.stream.vod.VodStream;

import d3.m0_2;
import d3.s1;
import d3.u0_2;
import d3.v0_2;
import d3.z1_2;

import i3.n_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

/**
 * One Callable shared by unrelated jobs. kind picks the job and fixes the runtime types of target
 * and argument, so a mismatched pair fails with ClassCastException inside call.
 */
public final class StreamTaskCallable implements Callable {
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
        switch (this.kind) {
            case 0 :
                StreamDao streamDao = (StreamDao) this.target;
                streamDao.db.b();
                try {
                    // A single-row insert, bracketed by b()/j() like the batch inserts. j() runs
                    // even if g or m throws.
                    streamDao.vodStreamInserter.g((VodStream) this.argument);
                    streamDao.db.m();
                    return Unit.INSTANCE;
                } finally {
                    streamDao.db.j();
                }
            case 1 :
                Cursor cursor = com.bumptech.glide.d_2.l(((StreamDao) this.target).db, (H1.c_2) this.argument);
                ArrayList arrayList;
                try {
                    // An index of -1 means the column is absent. categoryId then stays null and
                    // streamsCount becomes 0, so no error is raised. The aliases come from the SQL
                    // in StreamDao.getStreamsCountByCategory.
                    int categoryIdIndex = android.support.v4.media.session.b_2.e(cursor, "categoryId");
                    int countIndex = android.support.v4.media.session.b_2.e(cursor, "streamsCount");
                    // The list is sized to the row count. The cursor is closed in finally even if
                    // reading a row throws.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String categoryId = null;
                        if (categoryIdIndex != -1 && !cursor.isNull(categoryIdIndex)) {
                            categoryId = cursor.getString(categoryIdIndex);
                        }
                        int streamsCount = countIndex == -1 ? 0 : cursor.getInt(countIndex);
                        arrayList.add(new StreamsCountForCategory(categoryId, streamsCount));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            case 2 :
                StreamDao streamDao2 = (StreamDao) this.target;
                streamDao2.db.b();
                try {
                    streamDao2.liveStreamInserter.g((LiveStream) this.argument);
                    streamDao2.db.m();
                    return Unit.INSTANCE;
                } finally {
                    streamDao2.db.j();
                }
            case 3 :
                StreamDao streamDao3 = (StreamDao) this.target;
                streamDao3.db.b();
                try {
                    streamDao3.seriesStreamInserter.g((SeriesStream) this.argument);
                    streamDao3.db.m();
                    return Unit.INSTANCE;
                } finally {
                    streamDao3.db.j();
                }
            case 4 :
                boolean booleanValue = ((Boolean) this.argument).booleanValue();
                B_2 holder = (B_2) this.target;
                // false deletes the cached crash report files and returns at once. true goes on to
                // send them.
                if (!booleanValue) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    p_2 controller = (p_2) holder.u;
                    b4.i filter = p_2.r;
                    for (File file : (List<File>) g4.c_2.e(((File) controller.g.c).listFiles(filter))) {
                        file.delete();
                    }
                    p_2 controller2 = (p_2) holder.u;
                    g4.c_2 reportFiles = ((g4.a) controller2.m.c).b;
                    // The three directories held by reportFiles are each emptied, in addition to
                    // the filtered files removed above.
                    g4.a.a(g4.c_2.e(((File) reportFiles.e).listFiles()));
                    g4.a.a(g4.c_2.e(((File) reportFiles.f).listFiles()));
                    g4.a.a(g4.c_2.e(((File) reportFiles.g).listFiles()));
                    controller2.q.c(null);
                    return j6.l_2.n(null);
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }
                L2.m_2 dataCollection = ((p_2) holder.u).b;
                if (!booleanValue) {
                    dataCollection.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
                ((i3.g_2) dataCollection.x).c(null);
                Executor executor = (Executor) ((p_2) holder.u).e.t;
                B_2 continuation = new B_2(this, 10, executor);
                return ((n_2) holder.t).i(executor, continuation);
            case 5 :
                p_2.a((p_2) this.target, (String) this.argument, Boolean.FALSE);
                return null;
            case 6 :
                return s_2.a((s_2) this.target, (A2.m_2) this.argument);
            case 7 :
                m0_2 service = (m0_2) this.target;
                service.d.Y();
                return new d3.g_2(service.d.d(((z1_2) this.argument).s));
            case 8 :
                m0_2 service2 = (m0_2) this.target;
                service2.d.Y();
                d3.i store = service2.d.u;
                s1.t(store);
                return store.w0((String) this.argument);
            default :
                z1_2 appInfo = (z1_2) this.argument;
                String appId = appInfo.s;
                A_2.h(appId);
                s1 analytics = (s1) this.target;
                v0_2 consent = analytics.G(appId);
                String instanceId = null;
                // The instance id is returned only when analytics storage is allowed both by the
                // stored consent for appId and by the consent carried in appInfo.N. Otherwise the
                // denial is logged and null is returned.
                if (consent.i(u0_2.ANALYTICS_STORAGE) && v0_2.f(appInfo.N, 100).i(u0_2.ANALYTICS_STORAGE)) {
                    instanceId = analytics.i(appInfo).g();
                } else {
                    analytics.f().F.c("Analytics storage consent denied. Returning null app instance id");
                }
                return instanceId;
        }
    }
}
