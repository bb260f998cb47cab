/*
 * Contract for turning a JSON string into an object, with parse failures raised as JSONException.
 */
package us.renbenix.edit.sdk.core.resource.json;

import org.json.JSONException;

public interface IIndexJsonParser {

    Object parse(String jsonStr) throws JSONException;

}
