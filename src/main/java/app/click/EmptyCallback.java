package app.click;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * For calls whose result does not matter; both success and failure are dropped.
 */
public final class EmptyCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
        // The response is ignored.
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The failure is ignored.
    }
}
