package U2;

import android.content.Context;

/** The versions of a module that a version policy chooses between. */
public interface ChunkProvider {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean flag);
}
