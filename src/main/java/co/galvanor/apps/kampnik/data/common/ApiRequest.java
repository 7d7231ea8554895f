/*
 * Base for request descriptors: subclasses fix the endpoint, method and header names in their
 * constructor and override write to fill the body, which toJson serialises.
 */
package co.galvanor.apps.kampnik.data.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * A back-end request: the endpoint under the API root, the HTTP method, the names of the headers
 * KampnikDao fills from the session, and the JSON body the subclass writes.
 */
public class ApiRequest {
    public final String endpoint;
    public final String method;
    public final List<String> headers;

    public ApiRequest(String endpoint, String method, String... headers) {
        this.endpoint = endpoint;
        this.method = method;
        // Arrays.asList gives a fixed-size list, so adding a header later throws.
        this.headers = Arrays.asList(headers);
    }

    public String toJson() {
        JSONObject body = new JSONObject();
        try {
            write(body);
        } catch (JSONException e) {
            // A JSONException is only logged, and the body keeps the keys written before it; with
            // the base write, every body is "{}".
            e.printStackTrace();
        }
        return body.toString();
    }

    protected void write(JSONObject body) throws JSONException {
    }
}
