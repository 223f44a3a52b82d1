/*
 * Carries one pair of upload and download readings as four non-null strings, compared by value.
 * The constructor rejects nulls, which lets hashCode call hashCode on each field without a null
 * test. equals compares the same four fields in the same order, and toString lists them by name.
 */
package com.calvevan.major.business.fake;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of upload and download readings, each value kept as text with its own unit
 * beside it.
 */
public final class TrafficData {

    public final String uploadSpeed;

    public final String uploadUnit;

    public final String downloadSpeed;

    public final String downloadUnit;

    public TrafficData(
        String uploadSpeed,
        String uploadUnit,
        String downloadSpeed,
        String downloadUnit
    ) {
        // Each check throws, naming the parameter, if it is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(uploadSpeed, "uploadSpeed");
        Intrinsics.checkNotNullParameter(uploadUnit, "uploadUnit");
        Intrinsics.checkNotNullParameter(downloadSpeed, "downloadSpeed");
        Intrinsics.checkNotNullParameter(downloadUnit, "downloadUnit");
        this.uploadSpeed = uploadSpeed;
        this.uploadUnit = uploadUnit;
        this.downloadSpeed = downloadSpeed;
        this.downloadUnit = downloadUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrafficData)) {
            return false;
        } else {
            TrafficData that = (TrafficData) other;
            if (!Intrinsics.areEqual(this.uploadSpeed, that.uploadSpeed)) {
                return false;
            } else if (!Intrinsics.areEqual(this.uploadUnit, that.uploadUnit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadSpeed, that.downloadSpeed)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.downloadUnit, that.downloadUnit);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields combine in declaration order with multiplier 31, the same order equals compares
        // them, so equal objects always hash equally.
        int result = this.uploadSpeed.hashCode() * 31;
        // With field hashes a, b, c, d the result is ((a*31 + b)*31 + c)*31 + d in int arithmetic,
        // wrapping on overflow. For example, 1, 2, 3, 4 gives 31, then 1023, then 31806, then
        // 31810.
        result = (result + this.uploadUnit.hashCode()) * 31;
        result = (result + this.downloadSpeed.hashCode()) * 31;
        return result + this.downloadUnit.hashCode();
    }

    @Override
    public String toString() {
        return "TrafficData(uploadSpeed=" + this.uploadSpeed + ", uploadUnit=" + this.uploadUnit + ", downloadSpeed=" + this.downloadSpeed + ", downloadUnit=" + this.downloadUnit + ')';
    }
}
