package app.speed.test;

public class PingResultTask extends SpeedTest.CommandRunner {

    public final SpeedTest test;

    /**
     * Posts the result only after the command has ended, whether or not an average was found.
     */
    @Override
    public void run() {
        super.run();
        this.test.handler.post(new PingResultRunnable(this));
    }

    public PingResultTask(SpeedTest test, String command) {
        super(command);
        this.test = test;
    }
}
