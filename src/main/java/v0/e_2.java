package v0;

import androidx.media3.datasource.DataSource;

/** media3's DataSource.Factory under the name the player uses. */
public interface e_2 extends DataSource.Factory { }
