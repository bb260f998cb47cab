package update;

import java.util.Map;

/**
 * A request to the upgrade service: the address it goes to and the form fields it carries.
 */
public class UpdateRequest {
	final String url;
	final Map<String, String> params;

	public UpdateRequest(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
	}
}
