package di;

import Z4.ApiService;
import Z4.ServiceApi;

/** What the activities take from the app's factory: the activation backend and a playlist server's API. */
public interface AppContainer {
    ServiceApi getServiceApi();

    ApiService createApi(String url);
}
