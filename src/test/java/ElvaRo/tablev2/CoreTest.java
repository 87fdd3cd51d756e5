/*
 * Checks that Core.iter, reading an HTML file, prints a line "[2]" once for each of the two tables
 * that follow five single-cell ones.
 */
package ElvaRo.tablev2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreTest {

	@Test
	void iterPrintsTheHeaderOfEveryTableFromTheSixth(@TempDir Path dir) throws Exception {
		String table = "<table><tr class=columnnames><td>A</td><td>B</td></tr><tr><td>1</td><td>2</td></tr></table>";
		Path page = Files.writeString(dir.resolve("p.html"), "<table><tr><td>x</td></tr></table>".repeat(5) + table + table);
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// System.out is captured and restored in finally, so a failing iter cannot leave it
		// redirected.
		System.setOut(new PrintStream(bytes, true));
		try {
			new Core().iter(page.toFile());
		} finally {
			System.setOut(out);
		}
		assertEquals(2, bytes.toString().lines().filter("[2]"::equals).count());
	}
}
