/*
 * A plain data holder whose setters take any value, nulls included, with no checks. Its equals,
 * hashCode and toString all cover the same eleven fields, so adding or removing a field means
 * changing all three together. Two beans are equal only when every field matches and the other
 * side's canEqual accepts this one. That lets a subclass which overrides canEqual refuse equality
 * with a plain base bean.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * The part of an ad statistics record that names the request: the ad position (its ids, names and
 * type), the sessions and the load mode.
 */
public class StatisticsAdBaseBean {

    private String adPosId;
    private String positionId;
    private String sessionId;
    private String reqSessionId;
    private String adPosDbId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String loadMode;

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public void setReqSessionId(String reqSessionId) {
        this.reqSessionId = reqSessionId;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public void setAdPosDbId(String adPosDbId) {
        this.adPosDbId = adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public void setvAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public void setvAdPosName(String vAdPosName) {
        this.vAdPosName = vAdPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * Accepts any StatisticsAdBaseBean, subclasses included; a subclass that adds fields would
     * override this so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof StatisticsAdBaseBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // The instanceof test turns away null and every other type before the cast.
        if (!(o instanceof StatisticsAdBaseBean)) return false;
        final StatisticsAdBaseBean other = (StatisticsAdBaseBean) o;
        // Asks the other object rather than this one. If the other is a subclass whose canEqual
        // rejects base beans, both a.equals(b) and b.equals(a) give false.
        if (!other.canEqual(this)) return false;
        // Objects.equals counts two nulls as equal, so beans that leave the same fields unset
        // still compare equal.
        if (!java.util.Objects.equals(this.adPosId, other.adPosId)) return false;
        if (!java.util.Objects.equals(this.positionId, other.positionId)) return false;
        if (!java.util.Objects.equals(this.sessionId, other.sessionId)) return false;
        if (!java.util.Objects.equals(this.reqSessionId, other.reqSessionId)) return false;
        if (!java.util.Objects.equals(this.adPosDbId, other.adPosDbId)) return false;
        if (!java.util.Objects.equals(this.vAdPosId, other.vAdPosId)) return false;
        if (!java.util.Objects.equals(this.vAdPosName, other.vAdPosName)) return false;
        if (!java.util.Objects.equals(this.adPosName, other.adPosName)) return false;
        if (this.adPositionType != other.adPositionType) return false;
        if (!java.util.Objects.equals(this.adPositionTypeName, other.adPositionTypeName)) return false;
        if (!java.util.Objects.equals(this.loadMode, other.loadMode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 59 + its hash, starting from 1, and a null field
        // adds 43. With adPosId and positionId both null, the first two steps give 1 * 59 + 43 =
        // 102, then 102 * 59 + 43 = 6061. It uses the same fields and null rule as equals, so
        // equal beans always hash alike.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (adPosId == null ? 43 : adPosId.hashCode());
        result = result * PRIME + (positionId == null ? 43 : positionId.hashCode());
        result = result * PRIME + (sessionId == null ? 43 : sessionId.hashCode());
        result = result * PRIME + (reqSessionId == null ? 43 : reqSessionId.hashCode());
        result = result * PRIME + (adPosDbId == null ? 43 : adPosDbId.hashCode());
        result = result * PRIME + (vAdPosId == null ? 43 : vAdPosId.hashCode());
        result = result * PRIME + (vAdPosName == null ? 43 : vAdPosName.hashCode());
        result = result * PRIME + (adPosName == null ? 43 : adPosName.hashCode());
        // The int type is added as it stands, and the sum may wrap past the int range. That wrap
        // only changes the hash value and does not affect equality.
        result = result * PRIME + adPositionType;
        result = result * PRIME + (adPositionTypeName == null ? 43 : adPositionTypeName.hashCode());
        result = result * PRIME + (loadMode == null ? 43 : loadMode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", and the fields appear in the order
        // they are declared.
        return "StatisticsAdBaseBean(" + "adPosId=" + adPosId + ", "
                + "positionId=" + positionId + ", "
                + "sessionId=" + sessionId + ", "
                + "reqSessionId=" + reqSessionId + ", "
                + "adPosDbId=" + adPosDbId + ", "
                + "vAdPosId=" + vAdPosId + ", "
                + "vAdPosName=" + vAdPosName + ", "
                + "adPosName=" + adPosName + ", "
                + "adPositionType=" + adPositionType + ", "
                + "adPositionTypeName=" + adPositionTypeName + ", "
                + "loadMode=" + loadMode + ")";
    }
}
