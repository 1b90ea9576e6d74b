/*
 * Runs Main end to end over stdin and stdout. One valid line naming APIAddLogServerMsg and one
 * line cut off mid-JSON must give exactly two output lines: first an APIAddLogServerEvent with
 * success true, then an error object.
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.fenlario.core.Platform;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    @TempDir
    Path dir;

    @Test
    void printsTheEventOfAValidLineAndAnErrorForAMalformedOne() throws Exception {
        // A new in-memory H2 database for each run; DB_CLOSE_DELAY=-1 keeps it alive after its
        // last connection closes.
        System.setProperty("fenlario.db.url", "jdbc:h2:mem:" + Platform.getUuid() + ";DB_CLOSE_DELAY=-1");
        System.setProperty("fenlario.log.configuration.dir", dir.toString());
        String input = "{\"org.fenlario.log.server.APIAddLogServerMsg\":{\"type\":\"syslog\",\"configuration\":\"{}\"}}\n"
                + "{\"org.fenlario.log.server.APIAddLogServerMsg\":\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        // The streams are swapped only for the call and restored in finally, so a throw from Main
        // does not leave other tests on the test streams.
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }

        String[] lines = out.toString(StandardCharsets.UTF_8).split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("{\"org.fenlario.log.server.APIAddLogServerEvent\":{\"inventory\":"), lines[0]);
        assertTrue(lines[0].contains("\"success\":true"), lines[0]);
        assertTrue(lines[1].startsWith("{\"error\":"), lines[1]);
    }
}
