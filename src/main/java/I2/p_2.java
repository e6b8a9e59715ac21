package I2;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

/** media3's HTTP data source factory. */
public final class p_2 implements v0.e_2 {
    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();

    public p_2(int kind) { }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
