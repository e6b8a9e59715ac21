package com.google.android.gms.dynamite;

import android.content.Context;

/** Stand-in for Play services' DynamiteModule (Play services are not part of this build): its version policy. */
public final class DynamiteModule {
    private DynamiteModule() { }

    /** Picks the local or the remote version of a module. */
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions);

        /** The versions of a module that a version policy chooses between. */
        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean flag);
        }

        /** The outcome of a version policy: both versions, and the one chosen (-1 local, 1 remote, 0 none). */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
