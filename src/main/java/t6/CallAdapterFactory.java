package t6;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Lets Retrofit services return {@link c_2}: subscribe enqueues the call; the answer comes on the main thread, as Retrofit's Call gives it on Android. */
public final class CallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != c_2.class) return null;
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, c_2<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public c_2<Object> adapt(final Call<Object> call) {
                return new c_2<Object>() {
                    @Override
                    public void subscribe(final f_2 callback) {
                        final c_2<Object> self = this;
                        final Handler main = new Handler(Looper.getMainLooper());
                        call.enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> c, Response<Object> response) {
                                main.post(() -> callback.n(self, new M_2(response)));
                            }

                            @Override
                            public void onFailure(Call<Object> c, Throwable throwable) {
                                main.post(() -> callback.a(self, throwable));
                            }
                        });
                    }
                };
            }
        };
    }
}
