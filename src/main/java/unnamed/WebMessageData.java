package unnamed;

/**
 * A message for a web page named by the page's method to call, with its parameters (JSON text).
 */
public class WebMessageData extends MessageData {

    public WebMessageData(String methodName, String params) {
        super(methodName, params);
    }

    public String getMethodName() {
        return getContent();
    }
}
