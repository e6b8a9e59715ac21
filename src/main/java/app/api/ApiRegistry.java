package app.api;

/** The Retrofit services AppFactory has built, kept for reuse. */
public final class ApiRegistry {
    /** The player API and the server it was built for. */
    public static ApiService apiService;
    public static String baseUrl;
    public static OpenSubtitlesService openSubtitlesService;
    public static ServiceApi serviceApi;

    private ApiRegistry() { }
}
