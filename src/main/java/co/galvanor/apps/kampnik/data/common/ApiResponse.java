package co.galvanor.apps.kampnik.data.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holder that KampnikDao fills: the HTTP status, the service code and the "data" of a body
 * such as {"code":0,"data":{...}}, read by the subclass. A server that cannot be reached gives
 * status 500 and code -2, any other I/O error status -1.
 */
public class ApiResponse<T> {
    public int status;
    public int code;
    public T data;

    public T getData() {
        return data;
    }

    /**
     * A body that is not JSON leaves code 0 and no data.
     */
    public void parse(int status, String json) {
        this.status = status;
        try {
            JSONObject body = new JSONObject(json);
            code = body.optInt("code");
            JSONObject data = body.optJSONObject("data");
            if (data != null) {
                this.data = parseData(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected T parseData(JSONObject data) throws JSONException {
        return null;
    }
}
