package J0;

import U2.ChunkProvider;
import android.content.Context;

/** A module version policy: picks the local or the remote version of a module. */
public interface ChunkHooks {
    ChunkInfo select(Context context, String moduleId, ChunkProvider versions);
}
