/*
 * Starts the program through Login.main and checks that pressing the login button disposes the
 * login frame and shows an Admin frame.
 */
package map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;

import org.junit.Test;

// 프로그램 시작: Login.main 의 로그인 창에서 로그인을 누르면 관리자 창이 뜬다
public class LoginTest {

	@Test
	public void loginOpensAdmin() throws Exception {
		Login.main(new String[0]);
		Login login = (Login) showing(Login.class);
		Fixture.click(login.btnOk, null);
		Frame admin = showing(Admin.class);
		assertNotNull(admin);
		assertFalse(login.isDisplayable());
		admin.dispose();
	}

	/**
	 * Polls the open frames every 50 ms, up to 200 times (about 10 seconds), and returns null if
	 * none of the type is showing.
	 */
	private static Frame showing(Class<?> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Frame f : Frame.getFrames())
				if (type.isInstance(f) && f.isShowing())
					return f;
			Thread.sleep(50);
		}
		return null;
	}
}
