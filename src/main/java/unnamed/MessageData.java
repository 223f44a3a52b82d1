package unnamed;

/**
 * A message for a web page: the page's function to call and its parameters (JSON text).
 */
public class MessageData {

    private final String content;
    private final String params;

    public MessageData(String content, String params) {
        this.content = content;
        this.params = params;
    }

    public String getContent() {
        return content;
    }

    public String getParams() {
        return params;
    }
}
