package di;

import app.api.ApiService;
import app.api.ServiceApi;

/** What the activities take from the app's factory: the activation backend and a playlist server's API. */
public interface AppContainer {
    ServiceApi getServiceApi();

    ApiService createApi(String url);
}
