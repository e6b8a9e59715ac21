/*
 * Wraps a row click for EpisodeAdapter: invoke receives the clicked position as a Number and plays
 * that episode through playEpisode.
 */
package app.player.lists;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EpisodeClickLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final EpisodeAdapter owner;

    @Override
    public final Object invoke(Object position) {
        // kind only picks a branch; every branch makes the same playEpisode call and returns Unit.
        switch (this.kind) {
            case 0: {
                int i = ((Number) position).intValue();
                this.owner.playEpisode(i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ((Number) position).intValue();
                this.owner.playEpisode(i);
                return Unit.INSTANCE;
            }
        }
    }

    public EpisodeClickLambda(EpisodeAdapter adapter, int kind) {
        super(1);
        this.kind = kind;
        this.owner = adapter;
    }
}
