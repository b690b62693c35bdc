package com.velvirio.uninstall.segmentIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Properties of a tracked event. They are sent as one JSON object beside the event name.
 */
public class Properties extends JSONObject {

    /**
     * Adds or replaces one property and returns this, so calls can be chained.
     */
    public Properties putValue(String key, Object value) {
        try {
            // A NaN or infinite number makes put throw. That property is left out, and chaining
            // still works. A null value removes the key.
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
