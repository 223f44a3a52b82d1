package app.speed.model;

import e.m.b.g_2;

/**
 * Immutable holder of upload and download readings, each value kept as text with its own unit
 * beside it.
 */
public final class SpeedData {

    public final String uploadSpeed;

    public final String uploadUnit;

    public final String downloadSpeed;

    public final String downloadUnit;

    public SpeedData(
        String uploadSpeed,
        String uploadUnit,
        String downloadSpeed,
        String downloadUnit
    ) {
        g_2.d(uploadSpeed, "uploadSpeed");
        g_2.d(uploadUnit, "uploadUnit");
        g_2.d(downloadSpeed, "downloadSpeed");
        g_2.d(downloadUnit, "downloadUnit");
        this.uploadSpeed = uploadSpeed;
        this.uploadUnit = uploadUnit;
        this.downloadSpeed = downloadSpeed;
        this.downloadUnit = downloadUnit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpeedData)) {
            return false;
        } else {
            SpeedData that = (SpeedData) other;
            if (!g_2.a(this.uploadSpeed, that.uploadSpeed)) {
                return false;
            } else if (!g_2.a(this.uploadUnit, that.uploadUnit)) {
                return false;
            } else if (!g_2.a(this.downloadSpeed, that.downloadSpeed)) {
                return false;
            } else {
                return g_2.a(this.downloadUnit, that.downloadUnit);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields combine in declaration order with multiplier 31, the same order equals compares
        // them, so equal objects always hash equally.
        int result = this.uploadSpeed.hashCode() * 31;
        result = (result + this.uploadUnit.hashCode()) * 31;
        result = (result + this.downloadSpeed.hashCode()) * 31;
        return result + this.downloadUnit.hashCode();
    }

    @Override
    public String toString() {
        return "SpeedData(uploadSpeed=" + this.uploadSpeed + ", uploadUnit=" + this.uploadUnit + ", downloadSpeed=" + this.downloadSpeed + ", downloadUnit=" + this.downloadUnit + ')';
    }
}
