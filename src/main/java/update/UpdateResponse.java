package update;

/**
 * The upgrade service's answer, read from its JSON reply.
 */
public class UpdateResponse {
	public ResultCode resultCode;

	public enum ResultCode {
		SUCCESS, FAIL
	}
}
