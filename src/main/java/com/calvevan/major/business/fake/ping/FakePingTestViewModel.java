package com.calvevan.major.business.fake.ping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.text.DecimalFormat;

public final class FakePingTestViewModel extends ViewModel {

    /**
     * Immutable value holder for one ping run; equals and hashCode both cover all six fields, so
     * two results with the same numbers and strings compare equal.
     */
    public static final class PingResult {

        public PingResult(int step, String message, int sentCount, int receivedCount, String lossPercent, int average) {
            // A null message or lossPercent makes the constructor throw, so both string fields are
            // never null afterwards.
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(lossPercent, "lossPercent");
            this.step = step;
            this.message = message;
            this.sentCount = sentCount;
            this.receivedCount = receivedCount;
            this.lossPercent = lossPercent;
            this.average = average;
        }

        @Override
        public String toString() {
            return new StringBuilder("PingResult(step=").append(this.step).append(", message=").append(this.message).append(", sentCount=").append(this.sentCount).append(", receivedCount=").append(this.receivedCount).append(", lossPercent=").append(this.lossPercent).append(", average=").append(this.average).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31; keep this field set in
            // step with equals.
            int result = Integer.hashCode(this.step) * 31;
            result = (result + this.message.hashCode()) * 31 + Integer.hashCode(this.sentCount);
            result = (result * 31 + Integer.hashCode(this.receivedCount)) * 31;
            result = (result + this.lossPercent.hashCode()) * 31 + Integer.hashCode(this.average);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Same instance short-circuits to true before any field is compared.
            if (this != other) {
                if (other instanceof PingResult) {
                    PingResult that = (PingResult) other;

                    if (this.step == that.step && Intrinsics.areEqual(this.message, that.message) && this.sentCount == that.sentCount && this.receivedCount == that.receivedCount && Intrinsics.areEqual(this.lossPercent, that.lossPercent) && this.average == that.average) {

                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /** Pings sent so far. */
        public final int sentCount;
        /** Pings answered so far. */
        public final int receivedCount;
        /** Last average round-trip time in ms. */
        public final int average;
        public final String message;
        /** Loss so far in percent. */
        public final String lossPercent;
        public final int step;

    }

    public final MutableLiveData<PingResult> resultLiveData = new MutableLiveData<>();

    /**
     * Same object as resultLiveData, exposed through the read-only LiveData type.
     */
    public final LiveData<PingResult> pingState = this.resultLiveData;

    public int currentTransmitCount;

    public int currentReceiverCount;

    /**
     * Pattern "0" prints no fraction digits, e.g. 12.6 becomes "13".
     */
    public final DecimalFormat format = new DecimalFormat("0");

    public String lossPercent = "";

    /**
     * Starts at -1 rather than 0.
     */
    public int averageRtt = -1;

    /** Runs the 20 pings of PingTestCoroutine on the IO dispatcher while this model lives. */
    public void startPing(String ip) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> PingTestCoroutineKt.startPingTest(ip, this, continuation));
    }
}
