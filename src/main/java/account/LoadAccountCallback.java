package account;

import android.content.Intent;

import com.fendenix.activities.LoadingActivity;
import com.fendenix.activities.StartActivity;
import com.fendenix.models.Status;

/**
 * The activation screen's answer to a status request: the status line shows the answer ("Error"
 * on a failure); an active account goes on to LoadingActivity, which loads its playlist. The
 * Connect button's request (stopActivity) also closes the activation screen then.
 */
public final class LoadAccountCallback implements t6.f_2 {
    public final StartActivity activity;
    public final boolean stopActivity;

    public LoadAccountCallback(StartActivity activity, boolean stopActivity) {
        this.activity = activity;
        this.stopActivity = stopActivity;
    }

    @Override
    public void a(t6.c_2 call, Throwable throwable) {
        StartActivity.updateStatusText(activity, null);
    }

    @Override
    public void n(t6.c_2 call, t6.M_2 response) {
        Status status = response.a.G ? (Status) response.b : null;
        StartActivity.updateStatusText(activity, status);
        if (status != null && status.isActive()) {
            Intent intent = new Intent(activity, LoadingActivity.class);
            intent.putExtra("account_status", status);
            activity.startActivity(intent);
            if (stopActivity) activity.finish();
        }
    }
}
