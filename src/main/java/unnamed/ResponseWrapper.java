package unnamed;

import com.android.volley.VolleyError;

/**
 * The answer of a {@code BaseNetController} get/post: the parsed model, or the error.
 */
public class ResponseWrapper<T> {

    private final T data;
    private final VolleyError error;

    public ResponseWrapper(T data, VolleyError error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public VolleyError getError() {
        return error;
    }
}
