package app.content2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Seven ad unit ids, each read from the JSON key named in its annotation.
 */
public final class AdsCodes {
    @SerializedName("banner")
    private String bannerId;

    @SerializedName("banner2")
    private String bannerId2;

    @SerializedName("interstitial")
    private String interstitialId;

    @SerializedName("interstitial2")
    private String interstitialId2;

    @SerializedName("native")
    private String nativeId;

    @SerializedName("native2")
    private String nativeId2;

    @SerializedName("pub")
    private String pub;

    /**
     * hashCode uses the same seven fields that equals compares. A field added to one must be added
     * to the other, or equal objects could hash differently.
     */
    public final int hashCode() {
        // bannerId.hashCode() is called directly, so a null bannerId throws NullPointerException.
        // The same holds for pub below.
        int b10 = android.support.v4.media.a_2.b(this.interstitialId2, android.support.v4.media.a_2.b(this.interstitialId, android.support.v4.media.a_2.b(this.bannerId2, this.bannerId.hashCode() * 31, 31), 31), 31);
        return this.pub.hashCode() + android.support.v4.media.a_2.b(this.nativeId2, android.support.v4.media.a_2.b(this.nativeId, b10, 31), 31);
    }

    public final String toString() {
        StringBuilder d10 = android.support.v4.media.b_2.d("AdsCodes(bannerId=");
        d10.append(this.bannerId);
        d10.append(", bannerId2=");
        d10.append(this.bannerId2);
        d10.append(", interstitialId=");
        d10.append(this.interstitialId);
        d10.append(", interstitialId2=");
        d10.append(this.interstitialId2);
        d10.append(", nativeId=");
        d10.append(this.nativeId);
        d10.append(", nativeId2=");
        d10.append(this.nativeId2);
        d10.append(", pub=");
        d10.append(this.pub);
        d10.append(')');
        return d10.toString();
    }

    public final String getBannerId() {
        return this.bannerId;
    }

    public final String getBannerId2() {
        return this.bannerId2;
    }

    public final String getInterstitialId() {
        return this.interstitialId;
    }

    public final String getInterstitialId2() {
        return this.interstitialId2;
    }

    public final String getNativeId() {
        return this.nativeId;
    }

    /**
     * A null argument fails the instanceof test, so the result is false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsCodes)) {
            return false;
        }
        AdsCodes adsCodes = (AdsCodes) obj;
        return Intrinsics.areEqual(this.bannerId, adsCodes.bannerId) && Intrinsics.areEqual(this.bannerId2, adsCodes.bannerId2) && Intrinsics.areEqual(this.interstitialId, adsCodes.interstitialId) && Intrinsics.areEqual(this.interstitialId2, adsCodes.interstitialId2) && Intrinsics.areEqual(this.nativeId, adsCodes.nativeId) && Intrinsics.areEqual(this.nativeId2, adsCodes.nativeId2) && Intrinsics.areEqual(this.pub, adsCodes.pub);
    }

    public final String getNativeId2() {
        return this.nativeId2;
    }

    public final String getPub() {
        return this.pub;
    }
}
