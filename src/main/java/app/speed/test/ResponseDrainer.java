package app.speed.test;

import f.f0;
import f.g_2;
import f.h0;

import java.io.IOException;
import java.io.InputStream;

/**
 * Response callback that only pulls the body so its source is consumed; failures passed to b are
 * ignored.
 */
public class ResponseDrainer implements g_2 {

    public final SpeedTest test;

    @Override
    public void a(f.f_2 call, f0 response) throws IOException {
        h0 responseBody = response.k;
        if (responseBody != null) {
            InputStream inputStream = responseBody.j().I();
            byte[] arr = new byte[1024];
            // read and discard the body until the test is finished
            while (!test.finished && inputStream.read(arr, 0, 1024) != -1) {
            }
        }
    }

    @Override
    public void b(f.f_2 call, IOException e) {
    }

    public ResponseDrainer(SpeedTest test) {
        this.test = test;
    }
}
