package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The activity's back-press lambda (kind 2): the activity's own back handling, handleBackPress. */
public final class BackPressLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object activity;

    public BackPressLambda(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object callback) {
        ((BaseActivity) activity).handleBackPress();
        return Unit.INSTANCE;
    }
}
