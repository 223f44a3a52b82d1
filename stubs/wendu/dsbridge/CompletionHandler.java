// Stand-in for wendu.dsbridge.CompletionHandler of DSBridge-Android (not served): how an
// asynchronous bridge method hands its answer back to the page's callback.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();
}
