package L0;

/** media3's ExtractorOutput: the tracks an extractor writes to, and its seek map. */
public interface BufferHooks {
    BufferPool track(int id, int trackType);

    void endTracks();

    void seekMap(SourceInfo seekMap);
}
