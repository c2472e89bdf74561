// Stand-in for ExoPlayer's TrackOutput as shaded in Google Mobile Ads.
package t7;

public interface n {
    /** sampleData */
    void b(q51 data, int length);

    /** sampleMetadata */
    void c(long timeUs, int flags, int size, int offset, Object cryptoData);
}
