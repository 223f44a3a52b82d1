package app.speed.test;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.TimerHelper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Response callback that only pulls the body so its source is consumed; failures passed to
 * onFailure are ignored.
 */
public class ResponseDrainer implements Callback {

    public final TimerHelper test;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody responseBody = response.body()) {
            if (responseBody != null) {
                InputStream inputStream = responseBody.source().inputStream();
                byte[] arr = new byte[1024];
                // read and discard the body until the test is finished
                while (!test.finished && inputStream.read(arr, 0, 1024) != -1) {
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    public ResponseDrainer(TimerHelper test) {
        this.test = test;
    }
}
