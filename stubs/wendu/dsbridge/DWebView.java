// Stand-in for wendu.dsbridge.DWebView of DSBridge-Android (not served): a WebView whose page calls
// Java objects through the bridge object "_dsbridge". The page calls _dsbridge.call(method,
// args), args being the JSON text {"data": argument, "_dscbstub": callback name}; the method of that
// name (annotated @JavascriptInterface) of an added object is called with the argument (a
// JSONObject) and, if it takes one, a CompletionHandler whose answer is handed to the page's
// callback through evaluateJavascript. call returns {"code": 0, "data": answer} for a method
// without handler, {"code": -1} when no object has the method. Objects added under one namespace
// are searched newest first.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, List<Object>> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        String key = namespace == null ? "" : namespace;
        if (!objects.containsKey(key)) {
            objects.put(key, new ArrayList<>());
        }
        objects.get(key).add(0, object);
    }

    public void evaluateJavascript(final String script) {
        post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            JSONObject result = new JSONObject();
            try {
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                Object data = args.opt("data");
                JSONObject argument = data instanceof JSONObject ? (JSONObject) data : null;
                String callback = args.optString("_dscbstub", null);
                List<Object> candidates = objects.get(namespace);
                for (Object object : candidates == null ? new ArrayList<>() : candidates) {
                    for (Method method : object.getClass().getMethods()) {
                        if (!method.getName().equals(name) || method.getAnnotation(JavascriptInterface.class) == null) {
                            continue;
                        }
                        Class<?>[] types = method.getParameterTypes();
                        if (types.length == 2 && types[1] == CompletionHandler.class) {
                            method.invoke(object, argument, new Handler(callback));
                            result.put("code", 0);
                            return result.toString();
                        }
                        if (types.length == 1) {
                            result.put("code", 0);
                            result.put("data", method.invoke(object, argument));
                            return result.toString();
                        }
                    }
                }
                result.put("code", -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result.toString();
        }
    }

    private class Handler implements CompletionHandler<Object> {

        private final String callback;

        Handler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            if (callback == null) {
                return;
            }
            JSONObject answer = new JSONObject();
            try {
                answer.put("code", 0);
                answer.put("data", retValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            evaluateJavascript(callback + "(" + answer + ".data);delete window." + callback);
        }

        @Override
        public void complete() {
            complete(null);
        }
    }
}
