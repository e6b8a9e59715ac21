/*
 * Zero-argument function that builds an HttpClient with 30-second connect and read timeouts
 * converted to milliseconds. UpdateManager uses the shared instance to initialise its lazy client,
 * so the client is built only when first needed.
 */
package app.update;

import app.net.Timeouts;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Lambda;

public final class HttpClientFactory extends Lambda<Object> implements Function0<Object> {
   public static final HttpClientFactory clientFactory = new HttpClientFactory(0);

   @Override
   public final Object invoke() {
      HttpClientBuilder builder = new HttpClientBuilder();
      TimeUnit unit = TimeUnit.SECONDS;

      builder.connectTimeoutMillis = Timeouts.toMillis(30L, unit);
      builder.readTimeoutMillis = Timeouts.toMillis(30L, unit);
      return new HttpClient(builder);
   }

    public HttpClientFactory(int arity)   {
        super(arity);
   }
}
