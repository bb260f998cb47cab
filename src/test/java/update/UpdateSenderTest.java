/*
 * Checks that UpdateSender returns FAIL when the update address on the local AppServer gives no
 * upgrade answer.
 */
package update;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpdateSenderTest {

	/** No upgrade service answers at the server: the sender reports FAIL. */
	@Test
	public void noAnswerIsFail() throws Exception {
		String url = server.AppServer.start().url() + "/update";
		// The request carries a single version parameter.
		UpdateRequest request = new UpdateRequest(url, Collections.singletonMap("version", "1"));
		assertEquals(UpdateResponse.ResultCode.FAIL, new UpdateSender().send(request));
	}
}
