package L0;

/** media3's SeekMap: where an extracted source can be entered. */
public interface SourceInfo {
}
