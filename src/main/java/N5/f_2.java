package N5;

import app.player.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The activity's back-press lambda (kind 2): the activity's own back handling, handleBackPress. */
public final class f_2 implements Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public f_2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object callback) {
        ((BaseActivity) captured).handleBackPress();
        return Unit.INSTANCE;
    }
}
