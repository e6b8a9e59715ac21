package t6;

/** Retrofit's Callback: {@code n} gets the response, {@code a} a transport failure. */
public interface f_2 {
    void a(c_2 call, Throwable throwable);

    void n(c_2 call, M_2 response);
}
