package app.player.ui;

import android.view.View;

import app.coroutines.JobSupport;
import app.coroutines.ScopeCoroutine;
import app.player.databinding.SearchDialogBinding;

import com.fendenix.R;
import com.fendenix.activities.PlayerActivity;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import launching.Launcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
/**
 * Two-argument function chosen by kind. Kind 0 starts a stream search from the dialog. Any other
 * kind checks one element of an emitting coroutine's context against the collector's context.
 */
public final class SearchSuspendLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object L$0;

    public SearchSuspendLambda(int kind, Object obj) {
        super(2);
        this.kind = kind;
        this.L$0 = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Job emissionParent = null;
        Object captured = this.L$0;
        switch (this.kind) {
            case 0: {
                SearchDialogBinding dialogBinding = (SearchDialogBinding) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
                Intrinsics.checkNotNullParameter(str, "query");
                PlayerActivity playerActivity = (PlayerActivity) captured;
                playerActivity.getClass();
                // The button is disabled and the spinner shown (0 is View.VISIBLE) before the
                // fetch starts, so the button cannot start a second search meanwhile.
                dialogBinding.searchButton.setEnabled(false);
                View view = dialogBinding.searchingProgress;
                Intrinsics.checkNotNullExpressionValue(view, "searchingProgress");
                view.setVisibility(0);
                String string = playerActivity.getString(R.string.searching);
                dialogBinding.statusText.setText(string);
                // The list starts empty here and is handed to the fetcher to fill.
                ArrayList arrayList = new ArrayList();
                // The fetch is launched, not awaited, so this returns immediately.
                Launcher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null,
                        (scope, c) -> new StreamSearchFetcher(dialogBinding, playerActivity, str, arrayList).fetch((kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Verifies that an emission comes from the collecting coroutine itself
                int count = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) captured).collectContext.get(key);
                // For the Job element, parents are walked past ScopeCoroutine jobs. The walk stops at the
                // collector's job or at any other job type. Ending anywhere else throws.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        JobSupport jobSupport = (JobSupport) job;
                        ChildHandle parentHandle = (ChildHandle) JobSupport.PARENT_HANDLE.get(jobSupport);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A matching Job adds one to the count. When the collector has no Job, the
                    // count is unchanged.
                    return collectJob != null ? count + 1 : count;
                }
                // Every other element must be the same instance in the collector's context. A
                // mismatch returns Integer.MIN_VALUE instead of a count.
                return element != collectElement ? Integer.MIN_VALUE : count + 1;
            }
        }
    }
}
