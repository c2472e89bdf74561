/*
 * Holds seven ad-unit strings read from JSON. There are banner, interstitial and native ids, each
 * with a second variant, plus a pub value. The Gson mapper fills the fields through their
 * @SerializedName keys, and read-only getters expose them. Equals, hashCode and toString each
 * cover all seven fields, so instances compare by value.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AdsCodes {
    /**
     * A key missing from the JSON leaves its field null, because no field has an initializer or a
     * constructor default.
     */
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

    public final int hashCode() {
        // Folds the ids in declaration order from bannerId through interstitialId2, passing 31 as
        // the multiplier to each step. bannerId is dereferenced directly, so it must be non-null
        // here.
        int partialHash = HashSteps.addHash(this.interstitialId2, HashSteps.addHash(this.interstitialId, HashSteps.addHash(this.bannerId2, this.bannerId.hashCode() * 31, 31), 31), 31);
        // Continues the fold with nativeId and nativeId2, then adds pub's hash without multiplying
        // it. pub is dereferenced too, so it must also be non-null.
        return this.pub.hashCode() + HashSteps.addHash(this.nativeId2, HashSteps.addHash(this.nativeId, partialHash, 31), 31);
    }

    public final String toString() {
        // Appends each field as name=value in declaration order, and a null field prints as the
        // text null.
        StringBuilder builder = ToStringSteps.begin("AdsCodes(bannerId=");
        builder.append(this.bannerId);
        builder.append(", bannerId2=");
        builder.append(this.bannerId2);
        builder.append(", interstitialId=");
        builder.append(this.interstitialId);
        builder.append(", interstitialId2=");
        builder.append(this.interstitialId2);
        builder.append(", nativeId=");
        builder.append(this.nativeId);
        builder.append(", nativeId2=");
        builder.append(this.nativeId2);
        builder.append(", pub=");
        builder.append(this.pub);
        builder.append(')');
        return builder.toString();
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

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsCodes)) {
            return false;
        }
        AdsCodes adsCodes = (AdsCodes) other;
        // Each of the seven field pairs is compared with Intrinsics.areEqual, where two nulls
        // count as equal. The chain stops at the first mismatch.
        return Intrinsics.areEqual(this.bannerId, adsCodes.bannerId) && Intrinsics.areEqual(this.bannerId2, adsCodes.bannerId2) && Intrinsics.areEqual(this.interstitialId, adsCodes.interstitialId) && Intrinsics.areEqual(this.interstitialId2, adsCodes.interstitialId2) && Intrinsics.areEqual(this.nativeId, adsCodes.nativeId) && Intrinsics.areEqual(this.nativeId2, adsCodes.nativeId2) && Intrinsics.areEqual(this.pub, adsCodes.pub);
    }

    public final String getNativeId2() {
        return this.nativeId2;
    }

    public final String getPub() {
        return this.pub;
    }
}
