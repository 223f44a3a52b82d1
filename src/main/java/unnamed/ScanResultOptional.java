package unnamed;

import java.util.function.Function;

/**
 * A value that may be null, for reading a field of a scan result that may not be there:
 * {@code of(result).map(r -> r.BSSID).get()} is null when the result is null.
 */
public final class ScanResultOptional<T> {

    private final T value;

    private ScanResultOptional(T value) {
        this.value = value;
    }

    public static <T> ScanResultOptional<T> of(T value) {
        return new ScanResultOptional<>(value);
    }

    public <R> ScanResultOptional<R> map(Function<? super T, ? extends R> function) {
        return new ScanResultOptional<>(value == null ? null : function.apply(value));
    }

    public T get() {
        return value;
    }
}
