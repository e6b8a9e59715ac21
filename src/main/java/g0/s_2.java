package g0;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/** media3's default data source factory over the given upstream (http) factory, for live streams. */
public final class s_2 implements v0.e_2 {
    private final DefaultDataSource.Factory factory;

    public s_2(Context context, DataSource.Factory upstream) {
        factory = new DefaultDataSource.Factory(context, upstream);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
