package app.ping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class PingViewModel extends ViewModel {

    /**
     * Immutable value holder for one ping run; equals and hashCode both cover all six fields, so
     * two results with the same numbers and strings compare equal.
     */
    public static final class PingResult {

        public PingResult(int code, String msg, int transmitCount, int receiverCount, String packetLoss, int avgRtt) {
            // A null msg or packetLoss makes the constructor throw, so both string fields are
            // never null afterwards.
            Intrinsics.checkNotNullParameter(msg, "msg");
            Intrinsics.checkNotNullParameter(packetLoss, "packetLoss");
            this.code = code;
            this.msg = msg;
            this.transmitCount = transmitCount;
            this.receiverCount = receiverCount;
            this.packetLoss = packetLoss;
            this.avgRtt = avgRtt;
        }

        @Override
        public String toString() {
            return new StringBuilder("PingResult(code=").append(this.code).append(", msg=").append(this.msg).append(", transmitCount=").append(this.transmitCount).append(", receiverCount=").append(this.receiverCount).append(", packetLoss=").append(this.packetLoss).append(", avgRtt=").append(this.avgRtt).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31; keep this field set in
            // step with equals.
            int result = Integer.hashCode(this.code) * 31;
            result = (result + this.msg.hashCode()) * 31 + Integer.hashCode(this.transmitCount);
            result = (result * 31 + Integer.hashCode(this.receiverCount)) * 31;
            result = (result + this.packetLoss.hashCode()) * 31 + Integer.hashCode(this.avgRtt);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Same instance short-circuits to true before any field is compared.
            if (this != other) {
                if (other instanceof PingResult) {
                    PingResult that = (PingResult) other;

                    if (this.code == that.code && Intrinsics.areEqual(this.msg, that.msg) && this.transmitCount == that.transmitCount && this.receiverCount == that.receiverCount && Intrinsics.areEqual(this.packetLoss, that.packetLoss) && this.avgRtt == that.avgRtt) {

                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final int transmitCount;
        public final int receiverCount;
        public final int avgRtt;
        public final String msg;
        public final String packetLoss;
        public final int code;

    }

    public final MutableLiveData<PingResult> resultLiveData = new MutableLiveData<>();

    /**
     * Same object as resultLiveData, exposed through the read-only LiveData type.
     */
    public final LiveData<PingResult> result = this.resultLiveData;

    public int sendCount;

    public int receiveCount;

    /**
     * Pattern "0" prints no fraction digits, e.g. 12.6 becomes "13".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0");

    public String host = "";

    /**
     * Starts at -1 rather than 0.
     */
    public int timeoutMs = -1;
}
