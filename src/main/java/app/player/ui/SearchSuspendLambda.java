package app.player.ui;

import android.view.View;

import app.player.databinding.SearchDialogBinding;

import com.fendenix.activities.PlayerActivity;

import java.util.ArrayList;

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
        P5.U_2 emissionParent = null;
        Object captured = this.L$0;
        switch (this.kind) {
            case 0: {
                SearchDialogBinding dialogBinding = (SearchDialogBinding) obj;
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(dialogBinding, "dialogBinding");
                Intrinsics.checkNotNullParameter(str, "query");
                int i = PlayerActivity.COMPANION_FLAG;
                PlayerActivity playerActivity = (PlayerActivity) captured;
                playerActivity.getClass();
                // The button is disabled and the spinner shown (0 is View.VISIBLE) before the
                // fetch starts, so the button cannot start a second search meanwhile.
                dialogBinding.searchButton.setEnabled(false);
                View view = dialogBinding.searchingProgress;
                Intrinsics.checkNotNullExpressionValue(view, "searchingProgress");
                view.setVisibility(0);
                String string = playerActivity.getString(2131951982);
                dialogBinding.statusText.setText(string);
                // The list starts empty here and is handed to the fetcher to fill.
                ArrayList arrayList = new ArrayList();
                // The fetch is launched, not awaited, so this returns immediately.
                P5.x_2.j(P5.x_2.a(P5.F_2.b), null,
                        (scope, c) -> new StreamSearchFetcher(dialogBinding, playerActivity, str, arrayList).fetch((kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Verifies that an emission comes from the collecting coroutine itself
                int count = ((Number) obj).intValue();
                x5.g_2 element = (x5.g_2) obj2;
                x5.h_2 key = element.getKey();
                x5.g_2 collectElement = ((T5.g_2) captured).w.E(key);
                // For the Job element, parents are walked past U5.s_2 jobs. The walk stops at the
                // collector's job or at any other job type. Ending anywhere else throws.
                if (key == P5.u_2.t) {
                    P5.U_2 collectJob = (P5.U_2) collectElement;
                    P5.U_2 job = (P5.U_2) element;
                    while (job != null) {
                        if (job == collectJob || !(job instanceof U5.s_2)) {
                            emissionParent = job;
                            break;
                        }
                        P5.c0_2 jobSupport = (P5.c0_2) job;
                        P5.i parentHandle = (P5.i) P5.c0_2.t.get(jobSupport);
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
