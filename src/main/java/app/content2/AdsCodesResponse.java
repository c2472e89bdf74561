/*
 * Wraps the ad codes, read from the JSON key response, together with a status string. Equals,
 * hashCode and toString are value-style over both fields.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AdsCodesResponse {

    @SerializedName("response")
    private AdsCodes codes;

    @SerializedName("status")
    private String status;

    public final String toString() {
        StringBuilder builder = ToStringSteps.begin("AdsCodesResponse(status=");
        builder.append(this.status);
        builder.append(", codes=");
        builder.append(this.codes);
        builder.append(')');
        return builder.toString();
    }

    public final AdsCodes getCodes() {
        return this.codes;
    }

    public final String getStatus() {
        return this.status;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsCodesResponse)) {
            return false;
        }
        AdsCodesResponse adsCodesResponse = (AdsCodesResponse) other;
        // Compares status first, then uses AdsCodes.equals for the nested codes, and two null
        // values count as equal.
        return Intrinsics.areEqual(this.status, adsCodesResponse.status) && Intrinsics.areEqual(this.codes, adsCodesResponse.codes);
    }

    public final int hashCode() {
        // Adds the codes' own hash to status's hash times 31. Both fields are dereferenced, so
        // both must be non-null.
        return this.codes.hashCode() + (this.status.hashCode() * 31);
    }
}
