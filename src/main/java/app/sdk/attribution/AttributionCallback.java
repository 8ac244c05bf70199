package app.sdk.attribution;

import java.util.Map;

import app.sdk.attribution.model.AttributionData;

public interface AttributionCallback {
    void onSuccess(AttributionData attributionData);

    void onFailure();

    /**
     * The answer's fields as they came.
     */
    void onParams(Map<String, String> params);

    /**
     * The answer's other values.
     */
    void onExtra(Map<String, Object> extraData);
}
