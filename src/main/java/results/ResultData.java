package results;

/** The result handed to an app.callback.ResultCallback (Kotlin's Result, as the callback sees it). */
public final class ResultData {
}
