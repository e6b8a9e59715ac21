package t6;

/** A Retrofit call that delivers its answer to an {@link f_2} callback on the main thread. */
public interface c_2<T> {
    void subscribe(f_2 callback);
}
