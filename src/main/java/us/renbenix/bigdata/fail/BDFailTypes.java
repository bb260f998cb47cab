package us.renbenix.bigdata.fail;

/**
 * Why a statistics request failed: missing input, a failed request, or no server info.
 */
public enum BDFailTypes {
    TYPES_CHECKER_NULL, TYPES_REQUEST_ERROR, TYPES_SERVER_INFO_NULL
}
