package D0;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/** media3's default data source factory (files, assets, http...), for films and series. */
public final class i implements v0.e_2 {
    private final DefaultDataSource.Factory factory;

    public i(Context context, int kind) {
        factory = new DefaultDataSource.Factory(context);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
