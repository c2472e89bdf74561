// Stand-in for ExoPlayer's ParsableByteArray as shaded in Google Mobile Ads: reads big-endian values from a byte array.
package t7;

public class q51 {
    public byte[] data;
    /** position */
    public int b;
    /** limit */
    public int c;

    public q51(byte[] data) {
        this.data = data;
        this.c = data.length;
    }

    /** readUnsignedByte */
    public int o() {
        return data[b++] & 0xFF;
    }

    /** readUnsignedShort */
    public int r() {
        return (o() << 8) | o();
    }

    /** readInt */
    public int j() {
        return (r() << 16) | r();
    }

    /** skipBytes */
    public void g(int count) {
        f(b + count);
    }

    /** setPosition */
    public void f(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }
}
