package map;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

// 테스트 공용: 로컬 DB 접속, 창의 버튼 찾기와 누르기, JOptionPane 응답
final class Fixture {

	// db.host/db.user/db.password 로 test DB에 접속하고 네 테이블을 비운다
	static DB emptyDB() throws Exception {
		DB db = new DB();
		// truncate also resets the auto-increment counters, and the tests rely on idx starting at
		// 1.
		db.connectDB(System.getProperty("db.host"), "test", System.getProperty("db.user"), System.getProperty("db.password"));
		Statement stmt = db.con.createStatement();
		for (String table : new String[] { "car_info", "camera_info", "stolen_car_info", "cur_stolen_car_loc" })
			stmt.executeUpdate("truncate table " + table);
		return db;
	}

	// 쿼리 결과를 "값,값;값,값" 으로
	static String rows(DB db, String sql) throws Exception {
		ResultSet rs = db.con.createStatement().executeQuery(sql);
		StringBuilder out = new StringBuilder();
		while (rs.next()) {
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				out.append(i > 1 ? "," : out.length() > 0 ? ";" : "").append(rs.getString(i));
		}
		return out.toString();
	}

	// c 안에서 type 인 첫 컴포넌트 (text 가 있으면 그 글자의 버튼)
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// When text is given, the match is cast to AbstractButton, so type must be a button
			// class. The search is depth-first and the first match wins.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	// 사용자가 행을 마우스로 누르는 것처럼 (row 가 행 수 이상이면 행 아래 빈 곳)
	static void select(JTable table, int row) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The press lands 1 pixel below the row's top edge. With a row height of 16, row 1
			// gives y = 17.
			int y = row * table.getRowHeight() + 1;
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 1, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	// 버튼을 누르고, answer 가 있으면 뜬 JOptionPane 에 그 값으로 답한다. 그 메시지를 돌려준다
	static String click(JButton b, Object answer) throws Exception {
		FutureTask<Void> done = new FutureTask<Void>(b::doClick, null);
		// invokeLater rather than invokeAndWait: a modal pane blocks doClick, and this thread has
		// to stay free to answer it.
		SwingUtilities.invokeLater(done);
		String message = null;
		if (answer != null) {
			JOptionPane pane = null;
			// Polls for up to 200 × 50 ms = 10 s. If no pane appears, pane stays null and the next
			// line throws.
			for (int i = 0; pane == null && i < 200; i++) {
				Thread.sleep(50);
				pane = showingPane();
			}
			message = pane.getMessage().toString();
			JOptionPane answered = pane;
			// Setting the value on the event thread closes the dialog, which lets doClick return.
			SwingUtilities.invokeLater(() -> answered.setValue(answer));
		}
		// Waits up to 10 s for the click handler to finish, and throws TimeoutException otherwise.
		done.get(10, TimeUnit.SECONDS);
		return message;
	}

	private static JOptionPane showingPane() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				for (Component child : ((JDialog) w).getContentPane().getComponents())
					if (child instanceof JOptionPane)
						return (JOptionPane) child;
		return null;
	}
}
