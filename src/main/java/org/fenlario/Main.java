/*
 * Boots one management node and turns standard input into bus traffic. The database facade is
 * opened first with the three entity classes, then the bus and the log configuration service are
 * built and the service is registered, and this host's node row is created if it is missing. Each
 * input line becomes an API message addressed to that service and sent with no callback, so
 * replies are not awaited. Output is only the events published on the bus, plus one error line for
 * each input line that cannot be read.
 */
package org.fenlario;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.jsonlabel.JsonLabelVO;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.message.APIMessage;
import org.fenlario.log.LogConfigurationManagerImpl;
import org.fenlario.log.server.LogServerVO;

/**
 * Starts this management node: reads API messages from standard input, one JSON line each
 * ({"<API message class>": {fields}}), and prints each published event as one JSON line.
 */
public class Main {
    public static void main(String[] args) throws IOException {
        DatabaseFacade dbf = new DatabaseFacade(System.getProperty("fenlario.db.url", "jdbc:h2:./fenlario"),
                ManagementNodeVO.class, LogServerVO.class, JsonLabelVO.class);
        CloudBus bus = new CloudBus();
        LogConfigurationManagerImpl manager = new LogConfigurationManagerImpl(bus, dbf, new ThreadFacade());
        bus.registerService(manager);
        // The node id comes from the host name, so a restart on the same host finds the row
        // written before and does not insert it again.
        if (dbf.findByUuid(Platform.getManagementServerId(), ManagementNodeVO.class) == null) {
            dbf.persist(new ManagementNodeVO(Platform.getManagementServerId()));
        }

        Gson gson = new Gson();
        bus.subscribe(event -> print(gson, Map.of(event.getClass().getName(), event)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            APIMessage msg;
            try {
                // Only the first key of the object is read. A line that is not a JSON object, an
                // empty object "{}", or a class that is not an APIMessage throws a
                // RuntimeException caught below, so one bad line prints an error and the loop goes
                // on.
                Map.Entry<String, JsonElement> entry = JsonParser.parseString(line).getAsJsonObject().entrySet().iterator().next();
                msg = gson.fromJson(entry.getValue(), Class.forName(entry.getKey()).asSubclass(APIMessage.class));
            } catch (RuntimeException | ClassNotFoundException e) {
                print(gson, Map.of("error", "cannot read " + line + ": " + e));
                continue;
            }
            // The address is "<service id>.<node id>", the same key registerService stored the
            // manager under, so send finds it.
            bus.makeServiceIdByManagementNodeId(msg, manager.getId(), Platform.getManagementServerId());
            bus.send(msg);
        }
    }

    private static void print(Gson gson, Object value) {
        System.out.println(gson.toJson(value));
        System.out.flush();
    }
}
