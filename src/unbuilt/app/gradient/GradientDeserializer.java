/*
 * Builds a GradientConfig from a c5.a_2 value and a JSONObject, passing JSON errors up as
 * JSONException.
 */
package app.gradient;

import org.json.JSONException;
import org.json.JSONObject;

public interface GradientDeserializer {
    GradientConfig parse(c5.a_2 config, JSONObject json) throws JSONException;
}
