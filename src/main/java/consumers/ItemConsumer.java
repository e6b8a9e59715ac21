package consumers;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's Consumer, whose accept throws nothing checked. */
public interface ItemConsumer extends Consumer<Object> {
    @Override
    void accept(Object value);
}
