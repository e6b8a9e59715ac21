package J0;

/** The outcome of a version policy: both versions, and the one chosen (-1 local, 1 remote, 0 none). */
public final class ChunkInfo {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
