package app.update;

import app.net.Timeouts;

import functions.ValueProvider;

import java.util.concurrent.TimeUnit;

import jvm.LambdaBase;

public final class HttpClientFactory extends LambdaBase implements ValueProvider {
   public static final HttpClientFactory clientFactory = new HttpClientFactory(0);

   @Override
   public final Object create() {
      HttpClientBuilder builder = new HttpClientBuilder();
      TimeUnit unit = TimeUnit.SECONDS;

      builder.connectTimeoutMillis = Timeouts.toMillis(30L, unit);
      builder.readTimeoutMillis = Timeouts.toMillis(30L, unit);
      return new HttpClient(builder);
   }

    public HttpClientFactory(int i)   {
        super(i);
   }
}
