package web;

import com.easemob.chatuidemo.DemoApplication;

import server.AppServer;
import server.UserApi;

/** Signs the app in to an account of the server stand-in, made on first use. */
public final class SignIn {

	public static UserApi.User as(String login, String nick) {
		UserApi users = AppServer.start().users;
		UserApi.User user = users.byLogin(login) != null ? users.byLogin(login) : users.add(login, "pw", nick);
		user.nick = nick;
		user.accessToken = "token-" + login;
		DemoApplication app = DemoApplication.getInstance();
		app.setUserName(user.login);
		app.setToken(user.accessToken);
		app.setHXId(user.username);
		app.setNickname(user.nick);
		return user;
	}
}
